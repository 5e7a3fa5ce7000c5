/*
 * Shows Language items as checkbox rows, each labelled with the language name and paired with a
 * text view that holds its id. A tick or untick rewrites the comma-joined name string shared by
 * all rows. The cleaned result goes into the static languagesselected and into default shared
 * preferences under "str". The row's numeric id is then handed to either ProfileActivity or the
 * CallBack, chosen by the value string passed to the constructor.
 */
package com.ixmevan.kaarbaarapp.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmevan.kaarbaarapp.Pojo.Language;
import com.ixmevan.kaarbaarapp.ProfileActivity;
import com.ixmevan.kaarbaarapp.R;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {

    /**
     * Comma-joined names of the ticked languages, shared by every row of this adapter; it starts
     * null, so a first tick of "English" gives "null,English" before the head is stripped.
     */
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
    /**
     * Static, so other classes can read the latest cleaned selection without holding the adapter;
     * the same string is what gets saved to preferences.
     */
    public static String languagesselected=null;
    String value = "";

    /**
     * value decides where passArrID sends ids: "profile" needs mContext to be a ProfileActivity,
     * and "service" needs mCallBack, which this constructor does not set.
     */
    public LanguageAdapter(Context mContext, List<Language> moviesList, String value) {
        this.mContext = mContext;
        this.moviesList = moviesList;
        this.value = value;

    }
    /**
     * This constructor leaves mContext unset and the list empty, so rows need the three-argument
     * constructor.
     */
    public LanguageAdapter(CallBack mCallBack) {
        this.mCallBack = mCallBack;
        this.moviesList = new ArrayList<>();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox = null;
        TextView txtid;
        /**
         * Each click appends the row's id and name whether the box was ticked or unticked; the
         * lists belong to the holder, so they outlive a rebind to another row.
         */
        List<String> arrLang = new ArrayList<>();
        List<String> arrLangStr = new ArrayList<>();
        CallBack callBack;

        public MyViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.checkBox);
            txtid = view.findViewById(R.id.txtid);

        }
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final Language language= moviesList.get(position);
        holder.checkBox.setText(language.getName());
        // The click handler reads the id back from this view, so it must be text that
        // Integer.parseInt accepts.
        holder.txtid.setText(language.getId());

        holder.checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                holder.arrLang.add(holder.txtid.getText().toString());
                holder.arrLangStr.add(holder.checkBox.getText().toString());

                    // A tick appends the name, an untick takes it out again.
                    str = holder.checkBox.isChecked() ? str + "," + holder.checkBox.getText().toString()
                            : str.replace("," + holder.checkBox.getText().toString(), "");

                // str starts as null: the saved names leave out that "null" head.
                languagesselected = str.replaceFirst("^null,?", "");

                    // Throws NumberFormatException if the id text is not a plain integer.
                    passArrID(Integer.parseInt(holder.txtid.getText().toString()));

                // Saved on every click, tick or untick, so the stored value tracks the latest
                // state of str.
                SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(mContext);
                SharedPreferences.Editor editor=preferences.edit();
                editor.putString("str",languagesselected);
                editor.apply();

            }
        });
    }



    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    /**
     * For any value other than the two names, including the default empty string, the id goes
     * nowhere.
     */
    public void passArrID(int id) {
       if( value == "profile")
       {
           ((ProfileActivity) mContext).setArrLang(id);
       }else if (value  == "service")
       {
           mCallBack.setArrLang(id);
       }

    }



    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    public void updateList(List<Language> moviesList) {
        this.moviesList = moviesList;
        notifyDataSetChanged();
    }

}
