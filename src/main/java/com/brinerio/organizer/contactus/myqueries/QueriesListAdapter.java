/*
 * Lists QueriesModel entries in a RecyclerView, each row showing a 1-based sequence number,
 * organizer name and date, with a white background for seen queries and grey for the rest. Row
 * taps reach the QueriesClickListener given to the constructor, carrying the adapter position once
 * it is checked to lie inside the list.
 */
package com.brinerio.organizer.contactus.myqueries;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinerio.organizer.R;
import com.brinerio.organizer.databinding.QueriesListBinding;

import java.util.ArrayList;

public class QueriesListAdapter extends RecyclerView.Adapter<QueriesListAdapter.MyViewHolder> {

    private ArrayList<QueriesModel> qureiesList;
    private Context context;
    /**
     * Called without a null check in onClick, so it must be non-null.
     */
    private QueriesClickListener mListener;

    interface QueriesClickListener {
        void queriesClicked(int adapterPosition);
    }


    public QueriesListAdapter(Context activity, ArrayList<QueriesModel> qureiesList, QueriesClickListener mListener) {
        this.context = activity;
        this.qureiesList = qureiesList;
        this.mListener = mListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView seqNoTxt, nameTxt, dateTxt;
        LinearLayout queriesItems;

        public MyViewHolder(View view) {
            super(view);
            QueriesListBinding binding = QueriesListBinding.bind(view);
            seqNoTxt = binding.seqNo;
            nameTxt = binding.organizerName;
            dateTxt = binding.date;
            queriesItems = binding.queriesItems;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Skips -1, RecyclerView's no-position value returned while the row has no valid
            // place, and any position at or past the end of the list.
            if (getAdapterPosition() != -1 && getAdapterPosition() < qureiesList.size()) {
                mListener.queriesClicked(getAdapterPosition());
            }
        }
    }


    @Override
    public QueriesListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.queries_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(QueriesListAdapter.MyViewHolder holder, int position) {

        QueriesModel model = qureiesList.get(position);
        if (position != -1)
            holder.seqNoTxt.setText((position + 1) + ".");
        // getOrganizerName and getDate must be non-null; when either is empty, setText is skipped
        // and the view keeps the text it already had.
        if (!model.getOrganizerName().isEmpty())
            holder.nameTxt.setText(model.getOrganizerName());
        if (!model.getDate().isEmpty())
            holder.dateTxt.setText(model.getDate());

        // Comparing with "1".equals accepts a null flag, which then falls to the grey unseen
        // style.
        if ("1".equals(model.getIsSeen())) {
            holder.queriesItems.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
        } else {
            holder.queriesItems.getBackground().setColorFilter(Color.parseColor("#e1e1e1"), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public int getItemCount() {
        return qureiesList.size();
    }
}
