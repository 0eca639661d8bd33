package app.calendar.ui;

/**
 * One category of the category filter list: its key, label and colour, and whether it is checked.
 */
public final class CategoryItem {
	public String key;
	public String label;
	public String color;
	public boolean checked;
}
