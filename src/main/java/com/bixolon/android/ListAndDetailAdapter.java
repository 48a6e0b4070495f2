/*
 * Adapts a list of ListAndDeatil entries to an Android list view, inflating rows from the layout
 * id given at construction. getView fills each row's image from the entry's resource id and its
 * two text views from name and detail, while OnPause dismisses and clears the progress dialog held
 * in Constants.
 */
package com.bixolon.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bixolon.android.utilities.Constants;

import java.util.ArrayList;

class ListAndDetailAdapter extends BaseAdapter {

    private Context maincon;
    private LayoutInflater Inflater;
    private ArrayList<ListAndDeatil> mainListSrc;
    private int layout;

    ListAndDetailAdapter(Context context, int alayout,	ArrayList<ListAndDeatil> mainList) {
        maincon = context;
        Inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mainListSrc = mainList;
        layout = alayout;
    }

    @Override
    public int getCount(){
        return mainListSrc.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the entry's name, not the entry itself, so getItem callers receive a String.
        return mainListSrc.get(position).getname();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled rows are reused, and every view is set below so no content from a previous
        // position remains.
        if (convertView == null) {
            convertView = Inflater.inflate(layout, parent, false);
        }

        ListAndDeatil listandDetail = mainListSrc.get(position);

        ImageView imgnext = (ImageView) convertView.findViewById(R.id.imageView1);
        imgnext.setImageResource(listandDetail.getimage());

        TextView name = (TextView) convertView.findViewById(R.id.textView_title);
        name.setText(listandDetail.getname());

        TextView detail = (TextView) convertView.findViewById(R.id.textView_detail);
        detail.setText(listandDetail.getdetail());

        return convertView;
    }

    protected void OnPause() {
        if (Constants.mProgressDialog != null) {
            Constants.mProgressDialog.dismiss();
            // Clearing the shared reference after dismissing keeps a later call from dismissing
            // the same dialog again.
            Constants.mProgressDialog = null;
        }
    }
}
