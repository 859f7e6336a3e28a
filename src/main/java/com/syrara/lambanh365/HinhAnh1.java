/*
 * Holds one grid item: a name, an image link and a youtube value, set by the constructor or the
 * setters; the fields are public, and HinhAnhAdapter1 reads TenHinh and LinkHinh directly.
 */
package com.syrara.lambanh365;

public class HinhAnh1 {
    public HinhAnh1(String tenHinh, String linkHinh,String youtube) {
        TenHinh = tenHinh;
        LinkHinh = linkHinh;
        Youtube =youtube;
    }

    public HinhAnh1() {

    }

    public String TenHinh ;
    public String LinkHinh ;
    public String Youtube ;

    public String getTenHinh() {
        return TenHinh;
    }

    public void setTenHinh(String tenHinh) {
        TenHinh = tenHinh;
    }

    public String getLinkHinh() {
        return LinkHinh;
    }

    public void setLinkHinh(String linkHinh) {
        LinkHinh = linkHinh;
    }

    public String getYoutube() {
        return Youtube;
    }

    public void setYoutube(String youtube) {
        Youtube = youtube;
    }
}
