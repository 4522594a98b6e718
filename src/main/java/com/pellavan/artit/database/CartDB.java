package com.pellavan.artit.database;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * The shop cart kept in the default Realm. Every change runs as one transaction on the caller's
 * thread, and the listener hears the outcome after the commit.
 */
public class CartDB {
    private static CartDB ourInstance = new CartDB();

    public static CartDB getInstance() {
        return ourInstance;
    }

    private CartDB() {
    }

    /**
     * A live result: it always holds the rows currently stored, in the order they were added.
     */
    public RealmResults<CartItems> getItems() {
        return Realm.getDefaultInstance().where(CartItems.class).findAll();
    }

    /**
     * Adds one row. sNo is one more than the highest number stored, so it starts at 1.
     */
    public void addItem(final String id, final String pname, final String pimg, final String psdesc, final String offer,
                        final String quantity, final String unit, final String volume, final String pprice,
                        final String offerprice, final String extra1, final String extra2, final String extra3,
                        final String extra4, CommonCallbackNew.Listener listener) {
        try {
            Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    int sNo = 0;
                    for (CartItems row : realm.where(CartItems.class).findAll()) {
                        if (row.getSNo() != null && row.getSNo() > sNo) {
                            sNo = row.getSNo();
                        }
                    }
                    CartItems item = realm.createObject(CartItems.class);
                    item.setSNo(sNo + 1);
                    item.setId(id);
                    item.setPname(pname);
                    item.setPimg(pimg);
                    item.setPsdesc(psdesc);
                    item.setOffer(offer);
                    item.setQuantity(quantity);
                    item.setUnit(unit);
                    item.setVolume(volume);
                    item.setPprice(pprice);
                    item.setOfferprice(offerprice);
                    item.setExtra1(extra1);
                    item.setExtra2(extra2);
                    item.setExtra3(extra3);
                    item.setExtra4(extra4);
                }
            });
        } catch (RuntimeException e) {
            listener.onFailure();
            return;
        }
        listener.onSuccess();
    }
}
