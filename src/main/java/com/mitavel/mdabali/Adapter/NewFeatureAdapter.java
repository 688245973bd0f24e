/*
 * Shows login messages as cards, each with text, an optional Base64 image and a check mark.
 * Tapping the check mark opens a confirmation dialog. Confirming calls removeAt, which reports the
 * message id through MessageSeenStatusInterface and removes the item from the list. When no items
 * remain, it asks ZeroMessageInterface to close the host dialog. Cancelling only rebinds the row.
 * Removals change the list passed in by the caller.
 */
package com.mitavel.mdabali.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.LoginMessage.LoginMessageResponse;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

public class NewFeatureAdapter extends RecyclerView.Adapter<NewFeatureAdapter.ViewHolder> {

    /**
     * Shared by all holders and overwritten on every bind with an image; it is read only within
     * the same setData call.
     */
    String image;
    ArrayList<LoginMessageResponse.Data> dataArrayList;
    private Context context;

    MessageSeenStatusInterface messageSeenStatusInterface;
    ZeroMessageInterface zeroMessageInterface;

    public NewFeatureAdapter(Context context, ArrayList<LoginMessageResponse.Data> dataArrayList,MessageSeenStatusInterface messageSeenStatusInterface,ZeroMessageInterface zeroMessageInterface) {
        this.context = context;
        this.dataArrayList = dataArrayList;
        this.messageSeenStatusInterface=messageSeenStatusInterface;
        this.zeroMessageInterface=zeroMessageInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_features_single_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position given here is captured by the dialog's button listeners, so they act on the
        // position the row had at bind time.
        holder.setData(dataArrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        if (dataArrayList != null) {
            return dataArrayList.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.new_features_single_layout_parent)
        ConstraintLayout mParent;
        @BindView(R.id.new_features_single_layout_image)
        ImageView mImage;
        @BindView(R.id.new_features_single_layout_message)
        TextView mMessage;
        @BindView(R.id.new_features_single_layout_check_mark)
        ImageView mCheckMark;

        public ViewHolder( View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void setData(LoginMessageResponse.Data data, int position) {
            Log.d("data1212", new Gson().toJson(data.getMessage()));
            mMessage.setText(data.getMessage());

            // The Base64 field must be non-null. An empty string hides the image, so a recycled
            // row cannot show the previous picture.
            if (!data.getImageBase64().isEmpty()) {
                image = data.getImageBase64();
                mImage.setVisibility(View.VISIBLE);

                try {
                    // Invalid Base64 throws and is caught and logged, leaving the view visible
                    // with its prior content. Bytes that are not an image make decodeByteArray
                    // return null, and Glide then shows the fallback drawable.
                    byte[] decodedString = Base64.decode(image, Base64.DEFAULT);
                    Bitmap decodedImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                    Glide.with(context)
                            .load(decodedImage)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.drawable.dashboard_banner_1)
                            .fallback(R.drawable.dashboard_banner_1)
                            .into(mImage);
                }
                catch (Exception e)
                {
                    Log.d("Error==>",e.toString());
                }
            } else {
                mImage.setVisibility(View.GONE);
            }

            mCheckMark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog cannot be cancelled by back or by touching outside, so only the
                    // two buttons close it.
                    final Dialog dialog=new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.chat_confirmation_dialog);
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    TextView mNotes=dialog.findViewById(R.id.chat_confirmation_dialog_text_tv);
                    MaterialButton mCancel=dialog.findViewById(R.id.btn_chat_confirmation_dialog_cancel);
                    MaterialButton mOk=dialog.findViewById(R.id.btn_chat_confirmation_dialog_ok);
                    mNotes.setText(R.string.want_to_make_as_seen);

                    mCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling rebinds the row, which resets its views without touching
                            // the list.
                            notifyItemChanged(position);
                            dialog.dismiss();
                        }
                    });

                    mOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            removeAt(position);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    public void removeAt(int position) {
        // The message id is read before removal, because afterwards this position holds the next
        // message.
        messageSeenStatusInterface.callMessageSeenStatusApi(dataArrayList.get(position).getMessageId());
        dataArrayList.remove(position);
        // Following rows are rebound after the removal so their listeners capture their new
        // positions. For example, removing index 1 of four items rebinds from index 1 for the
        // three that remain. Without this, a later confirm could remove the wrong item.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, dataArrayList.size());
        // When the last message is removed, the host is asked to close its dialog.
        if(dataArrayList.size()==0)
            zeroMessageInterface.dismissDialog();
    }

    /**
     * Implemented by the host to report a message as seen, given its id.
     */
    public interface MessageSeenStatusInterface
    {
        void callMessageSeenStatusApi(String messageId);
    }

    /**
     * Implemented by the host to close its dialog once the list is empty.
     */
    public interface ZeroMessageInterface
    {
        void dismissDialog();
    }
}
