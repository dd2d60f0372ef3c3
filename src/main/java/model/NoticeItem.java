package model;

/**
 * One line of the notice tickers.
 */
public class NoticeItem {
    public String text;

    public NoticeItem(String text) {
        this.text = text;
    }
}
