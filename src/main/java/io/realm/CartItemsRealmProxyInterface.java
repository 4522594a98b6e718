/*
 * Declares a getter and setter pair, named with the realmGet$ and realmSet$ prefixes, for each
 * stored field of a cart item, so that the item's values are read and written only through these
 * accessor calls.
 */
package io.realm;

public interface CartItemsRealmProxyInterface {
    /**
     * The serial number is a boxed Integer, so it can hold null, unlike a primitive int.
     */
    public Integer realmGet$sNo();
    public void realmSet$sNo(Integer value);
    public String realmGet$pname();
    public void realmSet$pname(String value);
    /**
     * Price, offer price, quantity and volume are all held as text, so callers must parse them
     * before doing arithmetic.
     */
    public String realmGet$pprice();
    public void realmSet$pprice(String value);
    public String realmGet$offerprice();
    public void realmSet$offerprice(String value);
    public String realmGet$psdesc();
    public void realmSet$psdesc(String value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$quantity();
    public void realmSet$quantity(String value);
    public String realmGet$pimg();
    public void realmSet$pimg(String value);
    public String realmGet$offer();
    public void realmSet$offer(String value);
    public String realmGet$volume();
    public void realmSet$volume(String value);
    public String realmGet$extra1();
    public void realmSet$extra1(String value);
    public String realmGet$extra2();
    public void realmSet$extra2(String value);
    public String realmGet$extra3();
    public void realmSet$extra3(String value);
    public String realmGet$extra4();
    public void realmSet$extra4(String value);
}
