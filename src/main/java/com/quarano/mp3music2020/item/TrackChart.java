/*
 * Holds one chart track: its title, song URI, artwork URL and uploader name. All four are set in
 * the constructor and can be changed through setters. LaguAdaptorOnline displays the title,
 * artwork and name, and nothing here checks for null values.
 */
package com.quarano.mp3music2020.item;

public class TrackChart {

    private String songtitle;
    private String songuri;
    private String artworkurl;
    private String username;

    public TrackChart(String songtitle, String songuri, String artworkurl, String username){
        this.songtitle = songtitle;
        this.songuri = songuri;
        this.artworkurl = artworkurl;
        this.username = username;
    }

    public String getSongtitle() {
        return songtitle;
    }

    public void setSongtitle(String songtitle) {
        this.songtitle = songtitle;
    }

    public String getSonguri() {
        return songuri;
    }

    public void setSonguri(String songuri) {
        this.songuri = songuri;
    }

    public String getArtworkurl() {
        return artworkurl;
    }

    public void setArtworkurl(String artworkurl) {
        this.artworkurl = artworkurl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
