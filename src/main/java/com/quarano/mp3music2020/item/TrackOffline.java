/*
 * Holds one local track's title and location. LaguAdaptorOffline shows the title with ".mp3"
 * stripped out, so the title is normally a file name.
 */
package com.quarano.mp3music2020.item;

public class TrackOffline {

    private String songtitle;
    private String songurl;

    public TrackOffline(String songtitle, String songurl) {
        this.songtitle = songtitle;
        this.songurl = songurl;
    }

    public String getSongtitle() {
        return songtitle;
    }

    public void setSongtitle(String songtitle) {
        this.songtitle = songtitle;
    }

    public String getSongurl() {
        return songurl;
    }

    public void setSongurl(String songurl) {
        this.songurl = songurl;
    }
}
