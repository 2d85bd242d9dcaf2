/*
 * Plain bean that DataSnapshot.getValue builds from the ImageAd node through the no-argument
 * constructor and the setters; a key the node lacks leaves exist false and url or link null.
 */
package azza.marouane.eco;

/**
 * Value of the remote node "ImageAd": whether the custom image ad exists, the image to load and
 * the address a tap opens.
 */
public class ImageAd {

    private boolean exist;
    private String url;
    private String link;

    public ImageAd() {
    }

    public boolean getExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
