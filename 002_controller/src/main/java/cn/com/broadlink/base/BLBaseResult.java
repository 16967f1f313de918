package cn.com.broadlink.base;

/**
 * Base of the SDK's results: the status a call ended with.
 */
public class BLBaseResult {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
