/*
 * Renders documents as RecyclerView rows, largest publishedDate text first, with a date header
 * shown only on the first row of each run of equal dates. The constructor sorts the caller's list
 * in place with OutcomeDescComparator, and the grouping in onBindViewHolder depends on that order.
 * Tapping either the arrow or the row opens ViewDocumentActivity with the item's id.
 */
package com.mitavel.mdabali.Activities.documents.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.Activities.documents.DocumentListResponse.DocumentListDataItem;
import com.mitavel.mdabali.Activities.viewDocument.ViewDocumentActivity;
import com.mitavel.mdabali.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.ViewHolder> {
    private Activity context;
    /**
     * This is the same list object the activity passed in, reordered by the constructor rather
     * than copied.
     */
    List<DocumentListDataItem> dataArrayList;
    /**
     * Compared against EN with case ignored to decide which date field the header shows.
     */
    String selectedLanguage;


    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.uploadDateTextView) TextView uploadDate;
        @BindView(R.id.documents_rv_name) TextView documentTitle;
        @BindView(R.id.documents_rv_arrow) ImageView viewPDF;
        @BindView(R.id.docuementSizeTV) TextView size;
        @BindView(R.id.documents_rv_divider) View divider;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }
    }
    public DocumentAdapter(Activity activity, List<DocumentListDataItem> documentListData, String selectedLanguage) {
        this.context= activity;
        this.selectedLanguage=selectedLanguage;
        this.dataArrayList=documentListData;
        // Sorting here makes equal dates adjacent, which the header logic in onBindViewHolder
        // relies on.
        Collections.sort(dataArrayList, new OutcomeDescComparator());
    }

    @Override
    public DocumentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.documents_rv_single_item, parent, false);
        return new DocumentAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(DocumentAdapter.ViewHolder holder, int position) {
        // The last row hides its divider since nothing follows it.
        if(position== dataArrayList.size()-1){
            holder.divider.setVisibility(View.GONE);
        }
        final DocumentListDataItem documentListDataItem=dataArrayList.get(position);

        //Set Uploaded Date
        if(position==0){
            holder.uploadDate.setVisibility(View.VISIBLE);
        }
        // Header visibility per row: with dates X, X, Y the header shows at 0, hides at 1 because
        // it matches row 0, and shows at 2 because Y differs from X.
        if (position!=0 && !documentListDataItem.getPublishedDate().equals(dataArrayList.get(position-1).getPublishedDate())){
            holder.uploadDate.setVisibility(View.VISIBLE);
        } else if (position!=0) {
            holder.uploadDate.setVisibility(View.GONE);
        }
        // EN shows publishedDate; any other language, such as ne, shows publishedDateBS. Both
        // follow the uploadedON text.
        if(selectedLanguage.equalsIgnoreCase("EN")){
            holder.uploadDate.setText(context.getString(R.string.uploadedON)+" "+documentListDataItem.getPublishedDate());
        }
        else{
            holder.uploadDate.setText(context.getString(R.string.uploadedON)+" "+documentListDataItem.getPublishedDateBS());
        }
        //Set DocumentName
        holder.documentTitle.setText(documentListDataItem.getDocumentTitle());
        // The arrow and the whole row do the same thing; the id is sent as a String under
        // documentID.
        holder.viewPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.viewPDF.getContext(), ViewDocumentActivity.class);
                intent.putExtra("documentID",String.valueOf(documentListDataItem.getDocumentId()));
                holder.viewPDF.getContext().startActivity(intent);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.viewPDF.getContext(), ViewDocumentActivity.class);
                intent.putExtra("documentID",String.valueOf(documentListDataItem.getDocumentId()));
                holder.viewPDF.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }
    public class OutcomeDescComparator implements Comparator<DocumentListDataItem> {
        @Override
        public int compare(DocumentListDataItem a, DocumentListDataItem b) {
            // The arguments are swapped, b before a, so compareTo gives descending order: a larger
            // date string sorts ahead of a smaller one.
            return b.getPublishedDate().compareTo(a.getPublishedDate());
        }
    }
}
