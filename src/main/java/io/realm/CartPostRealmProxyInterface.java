/*
 * Declares a getter and setter pair for each stored field of a cart post record: keys, type,
 * category, poster name, image, title, price and description.
 */
package io.realm;

public interface CartPostRealmProxyInterface {
    /**
     * sNo is a boxed Integer and may be null, while every other field is a String.
     */
    public Integer realmGet$sNo();
    public void realmSet$sNo(Integer value);
    public String realmGet$post_key();
    public void realmSet$post_key(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$post_type();
    public void realmSet$post_type(String value);
    public String realmGet$user_name();
    public void realmSet$user_name(String value);
    public String realmGet$post_image();
    public void realmSet$post_image(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * Price is kept as text rather than a number.
     */
    public String realmGet$price();
    public void realmSet$price(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$post_id();
    public void realmSet$post_id(String value);
}
