/*
 * A RecyclerView adapter over Language items whose rows are inflated from text_spinner_view3.
 * Binding looks up the item for the position but writes nothing into the row, so every row shows
 * the layout as inflated. The row count follows the list size, which starts at zero with the
 * callback constructor.
 */
package com.ixmevan.kaarbaarapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmevan.kaarbaarapp.Pojo.Language;
import com.ixmevan.kaarbaarapp.R;
import com.ixmevan.kaarbaarapp.rental;

import java.util.ArrayList;
import java.util.List;

public class MySpinnerAdapter2 extends RecyclerView.Adapter<MySpinnerAdapter2.MyViewHolder> {

    String str;
    public static final int CONNECTION_TIMEOUT = 5000;
    public static final int READ_TIMEOUT = 10000;
    public CallBack mCallBack;
    private Context mContext;
    private List<Language> moviesList;
    public int flag = 0;
    public String cart_id = "-1";
    public static final String mypreference = "mypref";
    public static final String qty = "qty";
    public static final String product_id = "product_id";
    public static String languagesselected=null;
    String value = "";

    /**
     * Keeps the caller's list by reference; its size sets the number of rows.
     */
    public MySpinnerAdapter2(Context mContext, List<Language> moviesList, String value) {
        this.mContext = mContext;
        this.moviesList = moviesList;
        this.value = value;

    }
    /**
     * Only the callback is set; the list starts empty.
     */
    public MySpinnerAdapter2(CallBack mCallBack) {
        this.mCallBack = mCallBack;
        this.moviesList = new ArrayList<>();
    }
    public MySpinnerAdapter2(rental rental, List<String> list) {
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtid;
        List<String> arrLang = new ArrayList<>();
        List<String> arrLangStr = new ArrayList<>();

        public MyViewHolder(View view) {
            super(view);

        }
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.text_spinner_view3, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Only fetches the item; a position outside the list throws IndexOutOfBoundsException.
        final Language language= moviesList.get(position);
    }



    @Override
    public int getItemCount() {
        return moviesList.size();
    }

}
