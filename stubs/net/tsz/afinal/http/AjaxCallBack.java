package net.tsz.afinal.http;

/**
 * Stand-in for the outside HTTP library's callback, called on the main thread.
 */
public abstract class AjaxCallBack<T> {

	/**
	 * The afinal class also has onStart.
	 */
	public void onLoading(long count, long current) {
	}

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
