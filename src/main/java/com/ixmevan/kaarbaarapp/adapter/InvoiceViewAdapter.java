/*
 * Lists invoices from InvoiceModel items, showing each one's serial number, date and description
 * in a row. Each row has two actions that read the model captured at bind time. The download icon
 * queues the invoice's PDF address with the system DownloadManager, saving it into the public
 * Downloads folder. The view label opens the invoice's view link in whichever installed app
 * handles ACTION_VIEW, adding a scheme when the link has none. The row count is the size of the
 * list passed to the constructor.
 */
package com.ixmevan.kaarbaarapp.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmevan.kaarbaarapp.R;
import com.ixmevan.kaarbaarapp.model.InvoiceModel;

import java.util.List;

public class InvoiceViewAdapter extends RecyclerView.Adapter<InvoiceViewAdapter.MyViewHolder> {

    LayoutInflater inflater;
    onItemClickListner onItemClickListner;
    private final Context context;
    private DownloadManager manager;
    private List<InvoiceModel> invoiceData;
    private int selectedItem;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView in_serial, in_date,in_desc;
        TextView tv_viewinvoice;
        ImageView pdf_download_Iv;


        public MyViewHolder(View itemView) {
            super(itemView);
            in_serial = itemView.findViewById(R.id.in_serial);
            in_date = itemView.findViewById(R.id.in_date);
            in_desc = itemView.findViewById(R.id.in_desc);
            tv_viewinvoice=itemView.findViewById(R.id.view_invoice);
            pdf_download_Iv =itemView.findViewById(R.id.pdf_download);

        }
    }


    /**
     * The invoice list is kept by reference, so changes made to it outside the adapter show up
     * only after a notify call.
     */
    public InvoiceViewAdapter(Context context, List<InvoiceModel> invoiceData) {
        this.context = context;
        this.invoiceData = invoiceData;
        this.inflater = LayoutInflater.from(context);
        this.selectedItem = 0;
    }

    public void setOnItemClickListner(InvoiceViewAdapter.onItemClickListner onItemClickListner) {
        this.onItemClickListner= onItemClickListner;
    }


    @Override
    public InvoiceViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoce_item, parent, false);

        return new InvoiceViewAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final InvoiceViewAdapter.MyViewHolder holder, final int position) {
        // Declared final so both click listeners capture this row's model; rebinding the holder
        // replaces the listeners with ones for the new item.
        final InvoiceModel item = invoiceData.get(position);
        holder.in_serial.setText(item.getInvoiceSerialNo());

        holder.in_date.setText(item.getInvoiceDate());
        holder.in_desc.setText(item.getInvoiceDescription());
        holder.in_desc.setText(item.getInvoiceDescription());

        holder.pdf_download_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download runs in the system download service, so it keeps going after this
                // screen or the app is closed.
                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(item.getInvoiceUrl()));
                request.setDescription(item.getInvoiceSerialNo());
                request.setTitle(item.getInvoiceSerialNo());
                request.allowScanningByMediaScanner();
                // The system notification stays visible after the file finishes, letting the user
                // open it from there.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The saved name is "file" plus the serial plus ".pdf"; serial INV-12 gives
                // fileINV-12.pdf in Downloads.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "file" +item.getInvoiceSerialNo()+ ".pdf");

                // enqueue file
                dm.enqueue(request);
                // The toast appears as soon as the request is queued, not when the download
                // completes.
                Toast.makeText(context, "Download Started...", Toast.LENGTH_SHORT).show();
            }

        });
        holder.tv_viewinvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri webpage = Uri.parse(item.getViewLink());

                if (!item.getViewLink().startsWith("http://") && !item.getViewLink().startsWith("https://")) {
                    webpage = Uri.parse("http://" + item.getViewLink());
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                // When no installed app can handle the intent, the tap does nothing instead of
                // throwing ActivityNotFoundException.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return invoiceData.size();
    }

    /**
     * Receives the adapter position of the row that was tapped.
     */
    public interface onItemClickListner {
        void onClick(int position);
    }
}
