/*
 * Binds notification history entries to the shared MyViewHolder, one row per entry showing
 * timestamp, recipient and message text. The language preference is read once at construction.
 * When it is "ne", the timestamp is converted with UnicodeUtils.toNepali; the other fields are
 * shown unchanged.
 */
package com.mitavel.mdabali.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.NotificationResponse;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.util.List;

public class NotificationHistoryAdapter extends RecyclerView.Adapter<MyViewHolder> {

    List<NotificationResponse.notiflist> notificationHistoryList;
    /**
     * Set by a field initializer, so a language change applies only to a newly created adapter.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    String language;


    public NotificationHistoryAdapter(List<NotificationResponse.notiflist> notificationHistoryList) {
        this.notificationHistoryList = notificationHistoryList;
    }



    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are stable only while the list is unchanged.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater layoutInflater =
                LayoutInflater.from(parent.getContext());

        int layoutId = R.layout.listview_notification_history;
        // With no parent passed, the row root's layout attributes are not turned into layout
        // params, and RecyclerView gives the row its default params.
        View view = layoutInflater.inflate(layoutId, null, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        NotificationResponse.notiflist currentItem = notificationHistoryList.get(position);

        // Only "ne", compared without regard to case, selects Nepali digits; every other value
        // shows the timestamp as received.
        if(selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        }
        else {
            language = "EN";
        }

        if(language.equals("NP")) {
            holder.mDate.setText(UnicodeUtils.toNepali(currentItem.getSMSTIMESTAMP()));
        }
        else {
            holder.mDate.setText(currentItem.getSMSTIMESTAMP());
        }

        holder.mSMSto.setText(currentItem.getSMSTO());
        holder.mName.setText(currentItem.getSMSTEXT());
    }

    @Override
    public int getItemCount() {
        return notificationHistoryList.size();
    }
}
