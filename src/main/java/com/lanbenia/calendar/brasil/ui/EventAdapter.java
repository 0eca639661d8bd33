/*
 * Binds a list of CalendarEvent entries to RecyclerView rows built from cal_event_item.
 * onBindViewHolder reads each entry's key, type, title, icon, color and status, turns the key into
 * a yyyyMMdd date, and sets up the row's date badge or asset image, status note, action buttons
 * and optional date header. The row click and the copy, share and delete buttons each get a
 * listener object carrying that row's data. removeItem and removeGroup delete entries through
 * General, remove them from the items list the caller passed in, and refresh the rows and, when
 * the context is a CalendarActivity, its buttons.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.ui.CalendarEvent;
import app.calendar.ui.ConsentForm;
import app.calendar.ui.ResultCallback;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Pattern for the header date text; an empty string selects weekday plus medium date in
     * onBindViewHolder, and its length is read, so it must not be null.
     */
    private String dateFormatPattern;
    /**
     * When false, each row's header container is hidden and no date title is shown.
     */
    private boolean showDateHeaders;

    /**
     * Keeps the caller's list itself rather than a copy, so later removals change that list; the
     * clipboard manager is looked up once here.
     */
    public EventAdapter(Context context, ArrayList items, boolean showDateHeaders, String dateFormatPattern, ResultCallback listener) {
        LayoutInflater layoutInflater;
        this.context = context;
        this.listener = listener;
        layoutInflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.dateFormatPattern = dateFormatPattern;
        this.showDateHeaders = showDateHeaders;
        clipboardManager = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
    /**
     * Delegates with an empty pattern, so headers use the default weekday and medium date format.
     */
    public EventAdapter(Context context, ArrayList items, boolean showDateHeaders, ResultCallback listener) {
        this(context, items, showDateHeaders,"", listener);
    }

    /**
     * Reads the size from items directly, so items must be non-null once the adapter is attached.
     */
    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Every row uses the same layout; viewType is not consulted.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflate the layout, initialize the View Holder
        View view = inflater.inflate(R.layout.cal_event_item, parent, false);
        return new EventViewHolder(view);
    }

    /**
     * If the key does not parse as yyyyMMdd, the stack trace is printed and everything after the
     * delete, copy and share listeners is skipped for that row.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EventViewHolder holder = (EventViewHolder) viewHolder;
        String ls_date_key ="";
        String ls_parent = "";
        String ls_eave =  "" ;
        String ls_texto;
        String dateKey;
        String valor;
        String colorText;
        String status;
        String ls_short, ls_onclick;
        boolean isGroupEntry;
        Drawable drawable;
        // The untrimmed key goes to the delete and share listeners; a trimmed and shortened copy
        // is made later only for parsing.
        ls_date_key = ((CalendarEvent)items.get(position)).getKey();

        ls_parent = ((CalendarEvent)items.get(position)).getReferenceId();

        ls_eave = ((CalendarEvent)items.get(position)).getType();

        // trim() here requires title, icon path, color and alternate name to be non-null.
        ls_short = ((CalendarEvent)items.get(position)).getTitle().trim();
        valor    = ((CalendarEvent)items.get(position)).getIconPath().trim();
        colorText = ((CalendarEvent)items.get(position)).getColor().trim();
        status  = ((CalendarEvent)items.get(position)).getStatus();
        ls_texto   = ((CalendarEvent)items.get(position)).getAlternateName().trim();

        // A non-empty alternate name replaces the title as the subtitle shown and passed on.
        if(!ls_texto.isEmpty()){ls_short = ls_texto;}
        // Reads the same type as ls_eave: "T" (any case) marks a group entry, and "S" hides
        // the row actions below.
        isGroupEntry = ((CalendarEvent)items.get(position)).getType().compareToIgnoreCase("T") == 0;

        // Five fields joined by General.THORN in a fixed order: valor, short text, color,
        // ls_eave, status. The receiver of ls_onclick depends on this order.
        ls_onclick = valor + General.THORN + ls_short + General.THORN + colorText + General.THORN + ls_eave + General.THORN + status;

        // A fixed US locale and General.timeZone make the yyyyMMdd text the same on any device,
        // for both formatting today and parsing keys.
        SimpleDateFormat mdformat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        mdformat.setTimeZone(General.timeZone);

        Calendar c = Calendar.getInstance(General.timeZone);
        // First four characters of today's yyyyMMdd string, the four-digit year; used to complete
        // short keys and passed to the share listener.
        String ls_year = mdformat.format(c.getTime()).substring(0,4);

        // These listeners are attached before the parse, so delete, copy and share stay wired even
        // when the key fails to parse.
        holder.deleteView.setOnClickListener(new PopupMenuClickListener(this, holder, ls_date_key, position, ls_parent));

        holder.copyView.setOnClickListener(new MultiActionClickListener(this, 0, ls_onclick));
        // Share receives the raw alternate name ls_texto, which may be empty, not the possibly
        // replaced ls_short.
        holder.shareView.setOnClickListener(new ShareDateClickListener(this, ls_date_key, ls_year, ls_texto));

        ls_date_key = ((CalendarEvent)items.get(position)).getKey().trim();
        // A longer key keeps only its first eight characters, so a twelve-character key yields its
        // leading eight as the yyyyMMdd part.
        if(ls_date_key.length() > 8){ ls_date_key = ls_date_key.substring(0,8).trim(); }
        // A four-character key is treated as month and day, with the current year put in front to
        // make eight characters.
        if(ls_date_key.length() == 4) {
            ls_date_key = ls_year + ls_date_key;
        }
        try {
            String texto;
            dateKey = ls_date_key;
            Date data = mdformat.parse(dateKey);
            c.setTime(data);
            // Bundles the parsed date with the event for the row-click listener, created with
            // action code 0.
            ConsentForm consentForm =
                new ConsentForm(data, ((CalendarEvent) items.get(position)));
            holder.itemView.setOnClickListener(
                new TimeZoneToggleListener(holder, listener, consentForm, 0));

            // With no pattern, the header reads as the locale's short weekday name, a comma and
            // space, then the medium date from General.formatDate.
            if(dateFormatPattern.length() == 0){
                DateFormat showDateInstance = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
                showDateInstance.setTimeZone(General.timeZone);

                DateFormat showDayOfTheWeek = new SimpleDateFormat("E", Locale.getDefault());
                showDayOfTheWeek.setTimeZone(General.timeZone);

                texto = showDayOfTheWeek.format(data) + ", " + General.formatDate(data, showDateInstance);
            }
            else{
                DateFormat customDateFormatOfEx = new SimpleDateFormat(dateFormatPattern, Locale.getDefault());
                customDateFormatOfEx.setTimeZone(General.timeZone);
                texto = customDateFormatOfEx.format(data);
            }

            // No icon path: the round date badge shows and the photo is INVISIBLE, which keeps its
            // space in the layout.
            if(valor.length() == 0){
                // no image.
                holder.dateView.setVisibility(View.VISIBLE);
                holder.photoView.setVisibility(View.INVISIBLE);

                // _color stays 0 when colorText is empty or parses to 0, and 0 is passed as the
                // badge background in both cases.
                int _color = 0;
                if(colorText.length() > 0){
                    _color = General.parseColorString(colorText);
                    if(_color == 0)
                        General.applyRoundBackground(holder.dateView, 0);
                    else
                        General.applyRoundBackground(holder.dateView, _color);
                }
                else{
                    General.applyRoundBackground(holder.dateView, 0);
                }

                // With no entry color, the text contrast is computed against the
                // cal_event_item_bgcolor resource; otherwise against the entry color itself.
                if(_color == 0)
                    holder.dateView.setTextColor(General.contrastTextColor(context.getResources().getColor(R.color.cal_event_item_bgcolor)));
                else
                    holder.dateView.setTextColor(General.contrastTextColor(_color));
            }
            else{
                holder.dateView.setVisibility(View.INVISIBLE);
                holder.photoView.setVisibility(View.VISIBLE);
                Uri imageUri = Uri.parse("asset:///" + valor);
                holder.photoView.setImageURI(imageUri);
                // The badge ends up visible next to the photo with only its background tinted; its
                // text color is not set in this branch.
                holder.dateView.setVisibility(View.VISIBLE);
                int _color = 0;

                if(colorText.length() > 0){
                    _color = General.parseColorString(colorText);
                    if(_color != 0)
                        General.applyRoundBackground(holder.dateView, _color);
                    else
                        General.applyRoundBackground(holder.dateView, 0);
                }
                else {
                    General.applyRoundBackground(holder.dateView, 0);
                }
            }

            // Only group entries (type T) show the status note, with a background from
            // General.getStatusDrawable for the status.
            if(isGroupEntry){
                holder.noteView.setVisibility(View.VISIBLE);

                drawable = General.getStatusDrawable(context, status);
                holder.noteView.setBackground(drawable);
            }
            else{
                holder.noteView.setVisibility(View.GONE);
            }

            // Type S, in any case, hides delete and copy; share stays visible for every type.
            if(ls_eave.compareToIgnoreCase("S") == 0){
                holder.deleteView.setVisibility(View.GONE);
                holder.copyView.setVisibility(View.GONE);
            }
            else{
                holder.deleteView.setVisibility(View.VISIBLE);
                holder.copyView.setVisibility(View.VISIBLE);
            }
            holder.shareView.setVisibility(View.VISIBLE);

            holder.subtitleView.setText(ls_short);

            if(showDateHeaders) {
                holder.container.setVisibility(View.VISIBLE);

// Check if this title (date) should be displayed (have only one title for many events at the same date)
                if (position > 0) {
                    // The previous key is normalized the same way; only the row directly above is
                    // compared, so a date that reappears after another date shows its title again.
                    String prev_ls_date_key = ((CalendarEvent) items.get(position - 1)).getKey().trim();
                    if (prev_ls_date_key.length() > 8) {
                        prev_ls_date_key = prev_ls_date_key.substring(0, 8).trim();
                    } else if (prev_ls_date_key.length() == 4) {
                        prev_ls_date_key = ls_year + prev_ls_date_key;
                    }
                    // Equal eight-character keys mean the same date as the row above, so this
                    // row's title is hidden.
                    if (dateKey.compareToIgnoreCase(prev_ls_date_key) == 0) {
                        holder.titleView.setVisibility(View.GONE);
                    } else {
                        holder.titleView.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.titleView.setVisibility(View.VISIBLE);
                }

                holder.titleView.setTag(data);
                holder.titleView.setText(texto);
            }
            else{
                holder.container.setVisibility(View.GONE);
            }

            // Runs for every row, even when noteView is GONE, so getStatusIndex must give a valid
            // index into entryStatusDisplays.
            holder.noteView.setText(General.entryStatusDisplays[General.getStatusIndex(status)]);
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Row-click callback handed to each TimeZoneToggleListener.
     */
    private ResultCallback listener;

    Context context;

    /**
     * Elements are cast to CalendarEvent throughout; removeItem and removeGroup change this list
     * in place.
     */
    ArrayList items;

    ClipboardManager clipboardManager;
    ClipData clipData;

    /**
     * Deletes the entry by key with an empty reference id, then removes it from the list, so later
     * positions shift down by one; exceptions from updateButtons are swallowed.
     */
    public final void removeItem(int position) {
        General.deleteEntry(((CalendarEvent)items.get(position)).getKey(), "");
        items.remove(position);
        // Refreshing every row rather than one recomputes the header of the row that follows the
        // removed one.
        notifyDataSetChanged();
        try {
            if (context instanceof CalendarActivity) {
                ((CalendarActivity) context).updateButtons();
            }
        }
        catch (Exception e){}
    }

    /**
     * Deletes the whole group: every item whose reference id matches the clicked entry's, ignoring
     * case, including the entry itself.
     */
    public final void removeGroup(int position) {
        // Delete Group
        CalendarEvent entry = (CalendarEvent)items.get(position);
        // Passes the entry's reference id, unlike removeItem, which passes an empty string.
        General.deleteEntry(entry.getKey(), entry.getReferenceId());
        // Walks backward so removing index i does not shift the elements still to be checked.
        for (int i = items.size() - 1; i >= 0; i--)
        {
            // Case-insensitive match, so reference ids that differ only in case count as one
            // group; every item's reference id must be non-null.
            if(entry.getReferenceId().compareToIgnoreCase(((CalendarEvent)items.get(i)).getReferenceId()) == 0){
                items.remove(i);
            }
        }
        // Remove entry from View
        notifyDataSetChanged();
        try {
            if (context instanceof CalendarActivity) {
                ((CalendarActivity) context).updateButtons();
            }
        }
        catch (Exception e){}
    }

}
