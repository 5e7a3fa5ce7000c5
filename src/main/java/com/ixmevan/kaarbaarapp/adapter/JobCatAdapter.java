/*
 * Shows a list of job categories, each entry being a string resource id that is turned into text
 * at bind time. One row is drawn as selected, with white text on red, starting with position 0.
 * Tapping a row reports its position to the registered listener, makes it the selection and
 * rebinds all rows so the old selection gets back its bordered look.
 */
package com.ixmevan.kaarbaarapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmevan.kaarbaarapp.R;
import com.ixmevan.kaarbaarapp.model.MyJobCatModel;

import java.util.ArrayList;

public class JobCatAdapter extends RecyclerView.Adapter<JobCatAdapter.MyViewHolder> {

    LayoutInflater inflater;
    public static MyJobCatModel table;
    onItemClickListner onItemClickListner;
    private final Context context;
    /**
     * Raw list whose elements must be Integer string resource ids, because binding casts each one.
     */
    private ArrayList myList2;

    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private int selectedItem;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_jobcat;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_jobcat = itemView.findViewById(R.id.job_cat_tv);




        }
    }

    public JobCatAdapter(Context context, ArrayList myList2) {
        this.context = context;
        this.myList2 = myList2;
        this.inflater = LayoutInflater.from(context);
        this.selectedItem = 0;
    }

    public void setOnItemClickListner(JobCatAdapter.onItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    @Override
    public JobCatAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listjob_catitem, parent, false);

        return new JobCatAdapter.MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final JobCatAdapter.MyViewHolder holder, final int position) {
        System.out.println("////asdasdsad==="+myList2.get(position));
        // A non-Integer element throws ClassCastException, and an id with no matching string
        // throws Resources.NotFoundException.
        holder.tv_jobcat.setText(context.getResources().getString((Integer) myList2.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set through setOnItemClickListner before any tap, because
                // it is called directly, and it runs before the selection moves.
                onItemClickListner.onClick(position);
                selectedItem = position;
                notifyDataSetChanged();
            }
        });
        // Recycled rows may still carry the red background, so the other branch restores the
        // bottom_border drawable explicitly.
        if (selectedItem == position) {
            holder.tv_jobcat.setTextColor(Color.WHITE);
            holder.itemView.setBackgroundColor(Color.RED);
        }
        else
        {
            holder.tv_jobcat.setTextColor(Color.BLACK);
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bottom_border));

        }



    }

    @Override
    public int getItemCount() {
        return myList2.size();
    }

    public interface onItemClickListner {
        void onClick(int position);
    }
}
