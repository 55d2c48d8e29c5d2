/*
 * Holds one listed app's name, link and full logo URL.
 */
package app.ads.list;

public class AppItem {
    public String name;
    public String link;
    public String logoUrl;
}
