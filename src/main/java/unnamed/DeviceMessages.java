/*
 * Static helpers that build complete request frames for the camera and display tests. Each one
 * wraps a typed message in an envelope of the matching frame type, then in a frame, through
 * RequestFactory. The class has no instances.
 */
package unnamed;

/** Builds the camera and display test requests. */
public final class DeviceMessages {
    private DeviceMessages() {
    }

    /**
     * The camera request carries an empty message as its payload.
     */
    public static DeviceFrame takePicture() {
        return RequestFactory.frame(RequestFactory.envelope(FrameType.CAMERA)
                .setCamera(RequestFactory.newBuilder(PictureResponse.DEFAULT_INSTANCE)
                        .setMessageType(CameraMessageType.GET_PICTURE_REQUEST)
                        .setPayload(EmptyMessage.DEFAULT_INSTANCE)));
    }

    /** Starts the display test; the hint is the text the board shows with the test image. */
    public static DeviceFrame startDisplayTest(String hint) {
        // The hint is set on a StartDisplayTestRequest, which is built in full and then set as the
        // payload.
        return RequestFactory.frame(RequestFactory.envelope(FrameType.DISPLAY)
                .setDisplay(RequestFactory.newBuilder(DisplayMessage.DEFAULT_INSTANCE)
                        .setMessageType(DisplayMessageType.START_TEST_REQUEST)
                        .setPayload((StartDisplayTestRequest) RequestFactory
                                .newBuilder(StartDisplayTestRequest.DEFAULT_INSTANCE)
                                .setMessage(hint)
                                .build())));
    }

    public static DeviceFrame stopDisplayTest() {
        // The stop request sets only the message type and has no payload.
        return RequestFactory.frame(RequestFactory.envelope(FrameType.DISPLAY)
                .setDisplay(RequestFactory.newBuilder(DisplayMessage.DEFAULT_INSTANCE)
                        .setMessageType(DisplayMessageType.STOP_TEST_REQUEST)));
    }
}
