package bedrock;

/**
 * Platform request routines.
 */
public abstract class BRCanvasPlatformRequest extends BRCanvasCore {

    ///////////////////////////////
    //  Platform Request Methods //
    /////////////////////////////

    /**
     * This method will ask the platform to open the given URL.
     */
    public boolean launchWapBrowser(String _url) {
        boolean _succeeded;
        // Any exception from platformRequest yields false; true only means the call returned
        // without throwing.
        try {
            parent.platformRequest(_url);
            _succeeded = true;
        } catch (Exception _e) {
            _succeeded = false;
        }
        return _succeeded;
    }

}
