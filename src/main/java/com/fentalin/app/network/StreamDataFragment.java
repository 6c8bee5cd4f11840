package com.fentalin.app.network;

public class StreamDataFragment {

    public byte[] streamData;
    public long length;

    /**
     * Instantiates a new stream data fragment.
     *
     * @param frameSize the frame size
     */
    public StreamDataFragment(int frameSize) {
        this.streamData = new byte[frameSize];
        this.length = frameSize;
    }

    /**
     * Gets the byte.
     *
     * @return the byte
     */
    public byte[] getByte() {
        // Copies only the first length bytes into an array of exactly that size. Since length
        // starts equal to the buffer size, the copy is complete unless length changes.
        byte[] resize = new byte[(int) length];
        for (int i = 0; i < length; i++) {
            resize[i] = streamData[i];
        }
        return resize;
    }

    /**
     * Gets the data.
     *
     * @return the data
     */
    public byte[] getData() {
        return streamData;
    }

    /**
     * Gets the length.
     *
     * @return the length
     */
    public long getLength() {
        return length;
    }

}
