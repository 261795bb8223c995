/*
 * Holds a book's click_book_url and click_book_version as two plain string fields with getters and
 * setters, no validation, and both null until set.
 */
package dorlevel.tongbuxue.ui.ModuleReadBook.bean;

public class DownLoadBookModel {
	private String click_book_url;
	private String click_book_version;

	public String getClick_book_url() {
		return click_book_url;
	}

	public void setClick_book_url(String click_book_url) {
		this.click_book_url = click_book_url;
	}

	public String getClick_book_version() {
		return click_book_version;
	}

	public void setClick_book_version(String click_book_version) {
		this.click_book_version = click_book_version;
	}
}
