/*
 * Plain data row for the list adapter; only title and iconName are displayed.
 */
package app.list;

public class ListItem {

    public String summary;
    public String iconName;
    public String title;
    public String code;
    public String group;

}
