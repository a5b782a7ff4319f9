/*
 * Resets each given stream with error code REFUSED_STREAM and a null second argument.
 */
package unnamed;

public final class RefusedStreamHandler extends StreamHandler {
	@Override
	public final void resetStream(Stream stream) {
		ErrorCode errorCode = ErrorCode.REFUSED_STREAM;
		stream.reset(errorCode, null);
	}
}
