/*
 * Lists the user's addresses in one of two modes chosen by addressType. With "address_book", each
 * row shows edit and delete controls; with any other value, rows show a selection column and a tap
 * picks that address. Picking stores the key and a formatted address in static fields of
 * PostCartActivity, posts EBRefreshAddress on EventBus and finishes the hosting activity. Deleting
 * asks for confirmation, calls CommonApiCalls.deleteAddress and posts the same event so
 * subscribers can reload. The adapter works on the caller's list and changes its selected flags in
 * place.
 */
package com.pellavan.artit.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.artit.activitys.PostCartActivity;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.AddressListApiResponse;
import com.pellavan.artit.databinding.ItemAddressBinding;
import com.pellavan.artit.events.EBRefreshAddress;
import com.pellavan.artit.utils.MyActivity;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NewApi")
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    /**
     * Held as an Activity because a row tap in selection mode calls finish() on it, and the delete
     * dialog is built on it.
     */
    Activity context;
    List<AddressListApiResponse.Datum> models;
    /**
     * Only "address_book" is tested; any other value puts the rows in selection mode.
     */
    String addressType;
    public AddressAdapter(Activity context, List<AddressListApiResponse.Datum> models,String addressType) {
        this.context = context;
        this.models = models;
        this.addressType = addressType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AddressListApiResponse.Datum singleData = models.get(position);
        holder.mBinding.tvAddressType.setText(singleData.getAddress_type());

        // Both panels are reset before the mode check because recycled holders keep whatever
        // visibility the previous row left.
        holder.mBinding.llEdit.setVisibility(View.GONE);
        holder.mBinding.llSelected.setVisibility(View.VISIBLE);
        if(addressType.equals("address_book")){
            holder.mBinding.llEdit.setVisibility(View.VISIBLE);
            holder.mBinding.llSelected.setVisibility(View.GONE);
        }

        // Reset for the same reason: the check mark appears only when this item's selected flag is
        // true.
        holder.mBinding.ivChecked.setVisibility(View.GONE);
        if(singleData.getSelected()){
            holder.mBinding.ivChecked.setVisibility(View.VISIBLE);
        }

        // The row text has one line each for flat number, street, landmark, area and pincode; the
        // address type goes in its own view above.
        String tempAddress = singleData.getFlat_no() + "\n"+singleData.getStreet()+"\n"+singleData.getLandmark()+"\n"+singleData.getArea()+"\n"+singleData.getPincode();
        holder.mBinding.tvAddress.setText(tempAddress);

        holder.mBinding.ivEdit.setOnClickListener(view->{
            Bundle mBundle = new Bundle();
            // The whole Datum is passed serialized under "address_data" to MyActivity.AddAddress.
            mBundle.putSerializable("address_data",singleData);
            MyActivity.getInstance().AddAddress(context,mBundle);
        });

        holder.mBinding.ivDelete.setOnClickListener(view->{
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Are you sure want to delete this address");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();

                    // The adapter's list is not changed here; the row goes away only if a receiver
                    // of EBRefreshAddress reloads the data.
                    CommonApiCalls.getInstance().deleteAddress(context, singleData.getAddress_key(), new APICommonCallback.Listener() {
                        @Override
                        public void onSuccess(Object object) {
                            CommonFunctions.getInstance().ShowSnackBar(context,"Address deleted successfully");
                            EventBus.getDefault().post(new EBRefreshAddress());
                        }

                        @Override
                        public void onFailure(String msg) {

                        }
                    });

                }
            });

            // Choosing "No" only closes the dialog, and no request is sent.
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            AlertDialog alert = builder.create();
            alert.show();
        });

        holder.mBinding.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In address_book mode a row tap does nothing, and edits go through ivEdit
                // instead.
                if(!addressType.equals("address_book")) {
                    // Clearing every flag before setting one keeps at most one address selected.
                    // For example, tapping index 2 of three rows leaves only index 2 true.
                    for (int count = 0; count < models.size(); count++) {
                        models.get(count).setSelected(false);
                    }
                    models.get(position).setSelected(true);
                    PostCartActivity.selectedAddressKey = singleData.getAddress_key();

                    // This text differs from the row text: it starts with the address type and
                    // puts commas after the flat number and the area.
                    String tempAddress = singleData.getAddress_type() + "\n" + singleData.getFlat_no() + ",\n" + singleData.getStreet() + "\n" + singleData.getLandmark() + "\n" + singleData.getArea() + ",\n" + singleData.getPincode();
                    PostCartActivity.selectedAddress = tempAddress;
                    EventBus.getDefault().post(new EBRefreshAddress());
                    // The picker closes right away, so the chosen address travels to the cart
                    // screen only through the static fields and the event.
                    context.finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ItemAddressBinding mBinding;
        public ViewHolder(ItemAddressBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
