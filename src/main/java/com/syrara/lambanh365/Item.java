/*
 * Immutable item with a name, a link and a youtube value, all set once by the constructor and
 * exposed only through getters.
 */
package com.syrara.lambanh365;

public class Item {
    private final String name;
    private final String link;
    private final String youtube ;


    public Item(String name, String link, String youtube) {
        this.name = name;
        this.link = link;
        this.youtube = youtube;
    }
    public String getName() { return name; }
    public String getLink() { return link; }
    public String getYoutube() { return  youtube; }
}
