package com.pellavan.artit.database;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * The art cart kept in the default Realm, one CartPost per post. Every change runs as one
 * transaction on the caller's thread, and the listener hears the outcome after the commit.
 */
public class PostDB {
    private static PostDB ourInstance = new PostDB();

    public static PostDB getInstance() {
        return ourInstance;
    }

    private PostDB() {
    }

    /**
     * A live result: it always holds the posts currently in the cart, in the order they were added.
     */
    public RealmResults<CartPost> getItems() {
        return Realm.getDefaultInstance().where(CartPost.class).findAll();
    }

    /**
     * Adds one post. sNo is one more than the highest number stored, so it starts at 1.
     */
    public void addItem(final String postId, final String postKey, final String userName, final String category,
                        final String title, final String description, final String postType, final String postImage,
                        final String price, CommonCallbackNew.Listener listener) {
        try {
            Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    int sNo = 0;
                    for (CartPost row : realm.where(CartPost.class).findAll()) {
                        if (row.getSNo() != null && row.getSNo() > sNo) {
                            sNo = row.getSNo();
                        }
                    }
                    CartPost post = realm.createObject(CartPost.class);
                    post.setSNo(sNo + 1);
                    post.setPost_id(postId);
                    post.setPost_key(postKey);
                    post.setUser_name(userName);
                    post.setCategory(category);
                    post.setTitle(title);
                    post.setDescription(description);
                    post.setPost_type(postType);
                    post.setPost_image(postImage);
                    post.setPrice(price);
                }
            });
        } catch (RuntimeException e) {
            listener.onFailure();
            return;
        }
        listener.onSuccess();
    }

    /**
     * Sets the price of every stored post with this key. A key that is not in the cart changes
     * nothing and still reports success.
     */
    public void UpdateItem(final String postKey, final String price, CommonCallbackNew.Listener listener) {
        try {
            Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (CartPost post : realm.where(CartPost.class).equalTo("post_key", postKey).findAll()) {
                        post.setPrice(price);
                    }
                }
            });
        } catch (RuntimeException e) {
            listener.onFailure();
            return;
        }
        listener.onSuccess();
    }

    /**
     * Removes the post with this key from the cart.
     */
    public void deleteItem(final String postKey, CommonCallbackNew.Listener listener) {
        try {
            Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(CartPost.class).equalTo("post_key", postKey).findAll().deleteAllFromRealm();
                }
            });
        } catch (RuntimeException e) {
            listener.onFailure();
            return;
        }
        listener.onSuccess();
    }
}
