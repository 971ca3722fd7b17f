/*
 * Binds each BookVo in the supplied list to a row inflated from R.layout.item, showing its cover
 * drawable, name, title, introduction and author. It keeps the caller's list reference, so changes
 * to that list appear after notifyDataSetChanged, and a null list gives zero rows.
 */
package com.norronex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norronex.modles.BookVo;
import com.renroria.rqxs1.R;

import java.util.List;

public class BookAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	private List<BookVo> mBookList = null;
	private Context mContext;

	public BookAdapter(Context ctx, List<BookVo> bookList) {
		mContext = ctx;
		mBookList = bookList;
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return null != mBookList ? mBookList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Gives null for a null list or an index outside 0 to size-1, and getView then returns the
		// row unchanged.
		return null != mBookList && position > -1 && position < mBookList.size() ? mBookList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The item id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Recycled rows are reused, and a new one is inflated only when none is passed in.
		if (null == convertView) {
			convertView = this.mInflater.inflate(R.layout.item, null);
		}

		BookVo book = (BookVo) getItem(position);
		if (null != book) {
			// The cover string is looked up by name among this package's drawables; getIdentifier
			// returns 0 when no drawable matches.
			int coverId = mContext.getResources().getIdentifier(book.getCover(), "drawable", mContext.getPackageName());
			ImageView itemCover = (ImageView) convertView.findViewById(R.id.itemImage);
			TextView bookName = (TextView) convertView.findViewById(R.id.bookName);
			TextView itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
			TextView itemIntroduction = (TextView) convertView.findViewById(R.id.itemIntroduction);
			TextView itemAuthor = (TextView) convertView.findViewById(R.id.itemAuther);

			itemCover.setImageResource(coverId);
			bookName.setText(book.getName());
			itemTitle.setText(book.getTitle());
			itemIntroduction.setText(book.getIntroduction());
			itemAuthor.setText(book.getAuthor());

		}

		return convertView;
	}

}
