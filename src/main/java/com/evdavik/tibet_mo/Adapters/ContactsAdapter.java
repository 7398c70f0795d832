/*
 * Fills a RecyclerView with link rows, each showing the icon and name of one item from a list of
 * Contact objects, and starts an ACTION_VIEW intent for that item's url when its row is tapped.
 * The public constructor takes the contacts from MyLab, while the package-private one accepts any
 * list so a subclass can show other links through the same rows. Binding and tap handling read the
 * same list by position, and the holder is an inner class so it can reach the adapter's context
 * and list.
 */
package com.evdavik.tibet_mo.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdavik.tibet_mo.MyLab;
import com.evdavik.tibet_mo.Objects.Contact;
import com.evdavik.tibet_mo.R;
import com.evdavik.tibet_mo.TypeFaces;

import java.util.List;

/**
 * Rows of links, an icon and a name each; tapping a row opens its url.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {
    /**
     * Used both to load the name font and to start the link's activity.
     */
    private final Context context;
    /**
     * The adapter keeps the reference it was given and reads its size on every getItemCount, so
     * changes made to the list elsewhere appear only once the RecyclerView is told about them.
     */
    private final List<? extends Contact> contacts;

    public ContactsAdapter(Context context) {
        this(context, MyLab.get(context).getContacts());
    }

    /**
     * Package-private so a same-package subclass can pass its own list of Contact or a subtype.
     */
    ContactsAdapter(Context context, List<? extends Contact> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row layout's own layout params are kept.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_link, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getIcon is a drawable resource id, set on the Contact when it is built.
        holder.icon.setImageResource(contacts.get(position).getIcon());
        holder.name.setText(contacts.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Not static, because the click listener needs the adapter's context and contacts.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.linkIcon);
            name = itemView.findViewById(R.id.linkName);
            // TypeFaces caches by number, so every row shares one fonts/font1.ttf typeface rather
            // than loading it per row.
            name.setTypeface(TypeFaces.get(context, 1));
            // The position is read when the tap happens, not when the row is bound, so a recycled
            // row opens the url of the item it currently shows.
            itemView.setOnClickListener(v -> context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(contacts.get(getAdapterPosition()).getUrl()))));
        }
    }
}
