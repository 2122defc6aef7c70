/*
 * Lists proof options as radio rows in which at most one row, tracked by selectedPosition, shows
 * its button layout. Binding sets each row's checked and expanded state from selectedPosition, and
 * RadioClickListener moves the selection when a radio is tapped. Each row's upload and take-photo
 * buttons get listeners holding the bound position.
 */
package app.orders;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.telvero.logistic.yaantrafe.R;

import java.util.ArrayList;

import model.ProofItem;

public class RejectOptionAdapter extends RecyclerView.Adapter<RejectOptionAdapter.RejectViewHolder> {

    public ArrayList<ProofItem> items;
    public Activity activity;

    /**
     * -1 means no option is chosen, and bind then collapses and unchecks every row.
     */
    int selectedPosition=-1;

    public RejectOptionAdapter(Activity activity, ArrayList<ProofItem> list) {
        super();
        this.items=list;
        this.activity=activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RejectViewHolder holder, final int position) {

        ProofItem item = items.get(position);
        holder.bind(item);

        // Rebuilt on every bind so the position follows the row a recycled holder now shows.
        holder.uploadButton.setOnClickListener(new GalleryCaptureListener(this,position));

        // Attach a click listener to the take photo button
        holder.takePhotoButton.setOnClickListener(new CameraCaptureListener(this,position));
    }

    /**
     * The second argument is the view type, despite its name; every row uses the same layout.
     */
    @Override
    public RejectViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.cstm_bottom_sheet_layout, viewGroup, false);
        return new RejectViewHolder(view);
    }


    class RejectViewHolder extends RecyclerView.ViewHolder {

        // Outer adapter, reached by RadioClickListener
        final RejectOptionAdapter adapter = RejectOptionAdapter.this;

        RadioButton radioButton;
        LinearLayout layout;
        Button uploadButton, takePhotoButton;

        RejectViewHolder(View v) {
            super(v);
            radioButton=(RadioButton) v.findViewById(R.id.btn_radio);
            layout=(LinearLayout) v.findViewById(R.id.layout_btn);
            uploadButton = (Button) v.findViewById(R.id.btn_upload);
            takePhotoButton = (Button) v.findViewById(R.id.btn_take_photo);

            // Hidden when the holder is created; nothing in this adapter makes it visible again.
            uploadButton.setVisibility(View.GONE);
        }

        void bind(ProofItem item) {

            // The checked and expanded states are both set on every bind, so a recycled holder
            // never keeps another row's selection.
            if(selectedPosition == -1) {
                layout.setVisibility(View.GONE);
                radioButton.setChecked(false);
            }else {
                if (selectedPosition == getAdapterPosition()) {
                    layout.setVisibility(View.VISIBLE);
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                    layout.setVisibility(View.GONE);
                }
            }

            radioButton.setText(item.getLabel());
            // A fresh listener bound to this holder reads getAdapterPosition at click time.
            radioButton.setOnClickListener(new RadioClickListener(this));


        }
    }
}
