/*
 * Feeds a navigation drawer list where position 0 is a header with the stored user name and
 * avatar, and each later position is a menu row showing icons[position] and titles[position].
 * getItemViewType makes each position its own view type, so onCreateViewHolder can build click
 * listeners that keep that number. Taps on a row or on the header image both reach the
 * ItemClickListener given to setListener.
 */
package app.orders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import callback.ItemClickListener;

import com.telvero.logistic.yaantrafe.R;

import java.io.File;

import util.ImageUtils;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder> {
    LayoutInflater inflater;
    /**
     * Parallel to titles and indexed by position. getItemCount counts titles, so icons needs at
     * least as many entries, and both index-0 entries sit under the header and are never shown.
     */
    int[] icons;
    String[] titles;
    ItemClickListener listener;

    private Bitmap avatarBitmap;

    private Context context;

    public DrawerAdapter(Context context, int[] icons, String[] titles) {
        this.icons = icons;
        this.titles = titles;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public DrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        View headerView;
        ImageView userImage;

        // Both layouts are inflated and wired on every call, but only the one matching viewType is
        // returned, so the header image listener is live only on the position-0 view.
        headerView = inflater.inflate(R.layout.navigation_drawer_header, parent, false);
        v = inflater.inflate(R.layout.drawer_list_item_layout, parent, false);
        userImage = (ImageView) headerView.findViewById(R.id.user_image);

        v.setOnClickListener(new DrawerItemClickListener(this,viewType));
        userImage.setOnClickListener(new DrawerHeaderClickListener(this,viewType));

        // View type equals the position; position 0 is the header
        if (viewType == 0) {
            return new DrawerViewHolder(headerView);
        }
        return new DrawerViewHolder(v);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row a distinct view type, so no holder is reused for
        // another position and the position kept by its listeners stays right.
        return position;
    }

    @Override
    public void onBindViewHolder(DrawerViewHolder holder, int position) {

        if(position==0) {
            String folder_main = "saved_images";
            String path = Environment.getExternalStorageDirectory().toString();
            // Looks for <external storage>/saved_images/<userName>.jpg; for example, user name abc
            // gives .../saved_images/abc.jpg. Without that file, the bundled face drawable is
            // used.
            File f = new File(path + "/" + folder_main + "/"
                    + Constants.AppUtils.getPreference(context, "userName") + ".jpg");
            if (f.isFile()) {
                avatarBitmap =
                        BitmapFactory.decodeFile(f.getAbsolutePath());
            } else {
                avatarBitmap =
                BitmapFactory.decodeResource(context.getResources(),R.drawable.face);
            }

            holder.userName.setText(Constants.AppUtils.getPreference(context, "userName"));
            // The avatar is scaled to exactly 120 by 120 pixels, ignoring its aspect ratio, before
            // ImageUtils.compressBitmap is applied with 100.
            holder.userImage.setImageBitmap(ImageUtils.compressBitmap(Bitmap.createScaledBitmap(avatarBitmap, 120, 120, false), 100));
        } else {
            holder.menuIcon.setImageResource(icons[position]);
            holder.menuName.setText(titles[position]);
        }
    }


    @Override
    public int getItemCount() {
        return titles.length;
    }

    /**
     * Every id is looked up on whichever layout the holder wraps, so only the header fields are
     * usable at position 0 and only the menu fields elsewhere.
     */
    public class DrawerViewHolder extends RecyclerView.ViewHolder {
        public TextView userName;
        ImageView userImage;
        ImageView menuIcon;
        public TextView menuName;

        public DrawerViewHolder(View itemView) {
            super(itemView);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            userImage = (ImageView) itemView.findViewById(R.id.user_image);
            menuName = (TextView) itemView.findViewById(R.id.menu_name);
            menuIcon = (ImageView) itemView.findViewById(R.id.menu_icon);
        }
    }
}
