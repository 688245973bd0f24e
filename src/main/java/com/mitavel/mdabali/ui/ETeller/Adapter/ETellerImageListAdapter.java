/*
 * Shows a list of ETellerImageModel entries, each as a bitmap with its name, number and size plus
 * a delete icon. Tapping the icon removes that entry from the list the adapter holds and redraws
 * every row. The list given to the constructor or updateData is kept by reference, so removals
 * change that same list object for any other code holding it.
 */
package com.mitavel.mdabali.ui.ETeller.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.ETeller.Model.ETellerImageModel;

import java.util.List;

public class ETellerImageListAdapter extends RecyclerView.Adapter<ETellerImageListAdapter.ViewHolder> {
    private Activity context;
    List<ETellerImageModel> dataArrayList;

    public ETellerImageListAdapter(Activity context, List<ETellerImageModel> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.e_teller_image_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setData(dataArrayList.get(position), position);

        // The position is fixed when the row is bound; notifyDataSetChanged after each removal
        // rebinds every row, so the listeners pick up the shifted positions.
        holder.mDeleteIcon.setOnClickListener(view -> deleteIcon(position));

    }

    private void deleteIcon(int position) {
        // Removes from the list object passed in; after one removal, every later entry moves up
        // one index.
        dataArrayList.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if (dataArrayList != null) {
            return dataArrayList.size();
        } else {
            return 0;
        }
    }

    public void updateData(List<ETellerImageModel> imagesList) {
        this.dataArrayList = imagesList;
        notifyDataSetChanged();

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only at the same position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView mImage;
        @BindView(R.id.image_name)
        TextView mImageName;
        @BindView(R.id.image_number)
        TextView mImageNum;
        @BindView(R.id.image_size)
        TextView mImageSize;
        @BindView(R.id.delete_icon)
        ImageView mDeleteIcon;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);


        }

        public void setData(ETellerImageModel data, int position) {

            mImageName.setText(data.getImageName());
            mImageNum.setText(data.getImageNumber());
            // "KB" is appended directly to whatever getImageSize returns, so 240 shows as "240KB".
            mImageSize.setText(data.getImageSize() + "KB");
            mImage.setImageBitmap(data.getImageBmp());
        }

    }
}
