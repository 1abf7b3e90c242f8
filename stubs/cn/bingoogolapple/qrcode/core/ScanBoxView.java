// Stand-in for BGAQRCode's scan frame (no served version): holds the hint text under the frame.
package cn.bingoogolapple.qrcode.core;

public class ScanBoxView {
    private String tipText = "";

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }
}
