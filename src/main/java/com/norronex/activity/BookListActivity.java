/*
 * Shows the book catalog as a list and sends taps either to a chooser dialog (chat or a web page)
 * or to the reader, with Google banner and interstitial ads around these actions. onCreate wires
 * up the ads, the preferences, the list adapter and the listeners, then calls initData to fill the
 * shared mBooks list that BookAdapter reads, and setPop to build the popup menu. The show flag
 * tracks whether the popup is visible, and toggleShow, popShow and popDismiss keep it in step with
 * the window, so setPop must have run before any of them. The list position of the last opened
 * book is stored in the "config" preferences and used to scroll back to it after loading.
 */
package com.norronex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norronex.adapter.BookAdapter;
import com.norronex.modles.BookVo;
import com.norronex.modles.XmlEntityParser;
import com.valdevan.utils.HexDataUtils;
import com.valdevan.utils.StringUtils;
import com.valdevan.utils.Utilities;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.renroria.rqxs1.R;
import com.valdevan.activity.ChatActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BookListActivity extends Activity {

	/**
	 * Preferences key for the list position of the last book opened from position 9 or later;
	 * initData reads it back to restore the scroll position.
	 */
	private static final String RECENTLY_BOOK_INDEX_KEY = "recentlybook";
	/**
	 * Holds the same list instance as mBooks, so mBooks is changed in place with clear and addAll
	 * rather than replaced.
	 */
	private BookAdapter mAdapter = null;
	private BookVo mBook = null;
	/**
	 * 书籍数据
	 */
	private ArrayList<BookVo> mBooks = null;
	/**
	 * 列表视图
	 */
	private ListView mListView = null;
	/**
	 * Loading dialog from initData; it is set back to null once dismissed so the UI runnable
	 * dismisses it only once.
	 */
	private ProgressDialog pd = null;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private PopupWindow mPopupWindow;
	private View popupView;
	private TextView menuBtn2;
	private TextView menuBtn3;
	/**
	 * True while the popup menu is showing; every change of the popup goes through popShow or
	 * popDismiss, which keeps this flag matching the window.
	 */
	private Boolean show = false;
	int num = 0;
	AdView mAdView;
	InterstitialAd mInterstitialAd;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.booklist);

		// Banner Ad for Google
		mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    
	    // Full Screen Ad for Google
	    mInterstitialAd = new InterstitialAd(this);
	    mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	    requestNewInterstitial();
	    
	    // After an interstitial is closed, a new one is requested so that one can be ready for the
	    // next tap.
	    mInterstitialAd.setAdListener(new AdListener() {
	      @Override
	      public void onAdClosed() {
	    	  requestNewInterstitial();
	      }
	    });
	    
	    if (mInterstitialAd.isLoaded()) {
	        mInterstitialAd.show();
	    } else {
	        requestNewInterstitial();
	    }
		
		// read preferences
		sp = getSharedPreferences("config", Context.MODE_PRIVATE);
		// One editor is kept for the whole activity and reused for each write of
		// RECENTLY_BOOK_INDEX_KEY.
		editor = sp.edit();

		// initialize data
		mBooks = new ArrayList<BookVo>();

		// 列表视图
		mListView = (ListView) findViewById(R.id.booklist_listview);
		// The adapter gets mBooks itself, so the in-place updates made by initData appear after
		// notifyDataSetChanged.
		mAdapter = new BookAdapter(BookListActivity.this, mBooks);
		mListView.setAdapter(mAdapter);
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Any scroll closes the popup menu while it is open.
				if (show){
					popDismiss();
				}
			}
		});

		// set item click
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// Positions 0 to 8 open a chooser dialog instead of a book, and position 9 and
				// later open ReadActivity.
				if(position <=8){
					new AlertDialog.Builder(BookListActivity.this).setTitle(BookListActivity.this.getResources().getString(R.string.item_select)) 
							.setIcon(android.R.drawable.ic_dialog_info) 
							.setItems(BookListActivity.this.getResources().getTextArray(R.array.item_list), new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (which == 0){
								if (mInterstitialAd.isLoaded()) {
							        mInterstitialAd.show();
							    } else {
							        requestNewInterstitial();
							    }
								Intent intentChat = new Intent(BookListActivity.this, ChatActivity.class);
								// The user_id extra is twice the one-based position, so position 0
								// gives "2" and position 8 gives "18".
								intentChat.putExtra("user_id", String.valueOf((position+1)*2));
					            startActivity(intentChat);
							} 
							if (which == 1){
								Intent intent = new Intent();
				                intent.setAction("android.intent.action.VIEW");
				                Uri content_url = Uri.parse("http://www.appsite.example/policy/PrivacyPolicy.html");
				                intent.setData(content_url);
				                startActivity(intent);
			                }
							// The dialog is closed after any item, and items other than 0 and 1
							// only close it.
							dialog.dismiss();
						}
					}) 
					.setNegativeButton(BookListActivity.this.getResources().getString(R.string.back), null) 
					.show();  
				}else{
					// commit writes synchronously, so the index is stored before ReadActivity
					// starts.
					editor.putInt(RECENTLY_BOOK_INDEX_KEY, position).commit();
					mBook = mBooks.get(position);
					Bundle bundle = new Bundle();
					bundle.putSerializable("book", mBook);
					Intent intent = new Intent();
					// REORDER_TO_FRONT brings an existing ReadActivity to the front instead of
					// stacking a new one; the book is passed as a Serializable under "book".
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					intent.putExtras(bundle);
					intent.setClass(BookListActivity.this, ReadActivity.class);
					startActivityForResult(intent, 0);
					// The interstitial is shown over the reader if it is ready; otherwise a load
					// starts for a later tap.
					if (mInterstitialAd.isLoaded()) {
				        mInterstitialAd.show();
				    } else {
				        requestNewInterstitial();
				    }
				}
			}
		});

		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> adapterview,
					View view, int position, long offset) {
				// Returning true consumes the long press, so no item click follows it.
				toggleShow();
				return true;
			}
		});
		initData();
		setPop();
	}
	
	/**
	 * Starts loading a fresh interstitial; it can be shown only once isLoaded reports true.
	 */
	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mInterstitialAd.loadAd(adRequest);
	  }

	/**
	 * 将Hex字符串数组转为String，并以/拼接成路径
	 * 
	 * @param hexPaths
	 * @return
	 */
	public String makePath(String[] hexPaths) {
		// Each entry is decoded from hex text as UTF-8 and the results are joined with '/' over
		// indices 0 to len; for example, two entries that decode to a and b give "a/b".
		int len = hexPaths.length;
		String[] paths = new String[len];
		for (int i = 0; i < len; i++)
			paths[i] = HexDataUtils.hexStringToString(hexPaths[i], "utf-8");
		return StringUtils.join(paths, '/', 0, len);
	}

	/**
	 * Parsing runs on a worker thread while a progress dialog blocks the screen; the list and its
	 * views are touched only in the UI runnable, which runs even after an exception, so the dialog
	 * is always dismissed.
	 */
	private void initData() {
		pd = ProgressDialog.show(BookListActivity.this, "", BookListActivity.this.getResources().getString(R.string.initdata));
		new Thread(new Runnable() {
			public void run() {
				List<BookVo> books = null;
				try {
					// Devices whose locale country equals Locale.CHINA's read com/raw/books.xml
					// from the classpath, and every other country, including a null one, reads the
					// tw variant.
					String country = BookListActivity.this.getResources().getConfiguration().locale.getCountry();
					InputStream inputStream = null;
					if(null != country && country.equals(Locale.CHINA.getCountry())){
						inputStream = BookListActivity.class.getClassLoader().getResourceAsStream("com/raw/books.xml");
					}else{
						inputStream = BookListActivity.class.getClassLoader().getResourceAsStream("com/raw/tw/books.xml");
					}
					// parserBooks returns null for a null stream or a failed parse, and a thrown
					// exception also leaves books null.
					books = XmlEntityParser.parserBooks(inputStream);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Copied into a final local so the UI runnable can capture it.
				final List<BookVo> loaded = books;
				BookListActivity.this.runOnUiThread(new Runnable() {

					public void run() {
						// On a failed parse loaded is null and the current list is kept.
						if (null != loaded) {
							mBooks.clear();
							mBooks.addAll(loaded);
						}
						mAdapter.notifyDataSetChanged();
						// Scrolls to the saved index, or to 0 when nothing has been stored yet.
						mListView.setSelection(sp.getInt(RECENTLY_BOOK_INDEX_KEY, 0));
						if (pd != null) {
							pd.dismiss();
							pd = null;
						}
					}

				});
			}
		}).start();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			// The Menu key opens or closes the popup; the event still goes on to super.
			toggleShow();
			break;
		default:
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the popup first if it is open and finishes the activity otherwise.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (show) {
				popDismiss();
			} else {
				finish();
			}
		} // end if 按下返回键时
		// Returning true consumes every key-down, so super.onKeyDown is never called.
		return true;
	}

	private void toggleShow() {
		if (show) {
			popDismiss();
		} else {
			popShow();
		}
	}

	private void popDismiss() {
		show = false;
		mPopupWindow.dismiss();
	}

	private void popShow() {
		show = true;
		// Listeners are bound again on each show before the window appears.
		pop();
		// Anchored to the bottom of the window that holds the list.
		mPopupWindow.showAtLocation(mListView, Gravity.BOTTOM, 0, 0);
	}

	public void pop() {
		menuBtn2 = (TextView) popupView.findViewById(R.id.menuBtn2);
		menuBtn3 = (TextView) popupView.findViewById(R.id.menuBtn3);
		
		menuBtn2.setOnClickListener(menuBtn2OnClickListener);
		menuBtn3.setOnClickListener(menuBtn3OnClickListener);
	}

	android.view.View.OnClickListener menuBtn2OnClickListener = new android.view.View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			popDismiss();
			// The about dialog's close button has an empty listener; the button press alone
			// dismisses the dialog.
			new AlertDialog.Builder(BookListActivity.this)
			.setTitle(Utilities.getString(BookListActivity.this, R.string.about_book))
			.setMessage(Utilities.getString(BookListActivity.this, R.string.about_msg))
			.setNegativeButton(Utilities.getString(BookListActivity.this, R.string.btn_close), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			}).show();
		}
	};
	
	android.view.View.OnClickListener menuBtn3OnClickListener = new android.view.View.OnClickListener() {

		@Override
		public void onClick(View v) {
			popDismiss();
			// The exit button closes the popup and then finishes the activity.
			finish();
		}
	};
	
	private void setPop() {
		// Inflated with no parent, then wrapped in a window that is full width and as tall as its
		// content.
		popupView = getLayoutInflater().inflate(R.layout.menupop, null);
		mPopupWindow = new PopupWindow(popupView, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
	}
	
	/** Called when leaving the activity */
	@Override
	protected void onPause() {
	  // The banner is paused and resumed together with the activity lifecycle.
	  mAdView.pause();
	  super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	protected void onResume() {
	  mAdView.resume();
	  super.onResume();
	}

	/** Called before the activity is destroyed */
	@Override
	protected void onDestroy() {
	  super.onDestroy();
	  // The banner is destroyed after super.onDestroy, as the activity's last step.
	  mAdView.destroy();
	}
}
