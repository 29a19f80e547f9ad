/*
 * Backs the article list straight from the ArrayList passed in, which the adapter holds without
 * copying, so count, items and rows always reflect that list. Each row is a list_item layout whose
 * text view shows the entry's name.
 */
package com.talmevan.daren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talmevan.daren.data.ListData;
import com.talmevan.qsmy.R;

import java.util.ArrayList;

/** Shows each article's title in a list_item row. */
public class AppListAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<ListData> mList;

	public AppListAdapter(Context context, ArrayList<ListData> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Passing parent with attachToRoot false gives the row the parent's layout params
			// without adding it; a recycled convertView skips inflation and only gets new text.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item, parent, false);
		}
		TextView text = (TextView) convertView.findViewById(R.id.text);
		text.setText(mList.get(position).name);
		return convertView;
	}
}
