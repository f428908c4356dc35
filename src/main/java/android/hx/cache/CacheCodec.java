/*
 * Wraps cache strings in a plain-text expiry header and reads it back. withHeader prefixes
 * "<13-digit zero-padded millisecond time>-<life seconds> ", isStringExpired parses that prefix
 * and compares it with the clock, and stripHeader removes it. A string without a well-formed
 * header is never reported as expired, and stripHeader returns it unchanged.
 */
package android.hx.cache;

class CacheCodec {

	/**
	 * Returns the index of the first byte equal to c, or -1 if there is none.
	 */
	private static int indexOfByte(byte[] b, char c) {
		int ret = -1;
		for (int i = 0; i < b.length; i++) {
			if (b[i] == c) {
				ret = i;
				break;
			}
		}
		return ret;
	}

	private static String timestampPrefix(int lifeTimes) {
		String cur = System.currentTimeMillis() + "";
		// Zero-padding keeps the dash at index 13, which hasValidHeader and parseHeader rely on.
		while (cur.length() < 13) {
			cur = "0" + cur;
		}

		return cur + "-" + lifeTimes + " ";
	}

	static boolean isStringExpired(String cacheString) {
		return isExpired(cacheString.getBytes());
	}

	private static boolean isExpired(byte[] bytes) {
		String[] header = parseHeader(bytes);
		if (header != null && header.length == 2) {
			String time = header[0];
			while (time.startsWith("0")) {
				time = time.substring(1, time.length());
			}
			Long timeS = Long.valueOf(time);
			Long expiry = Long.valueOf(header[1]);

			final long cur = System.currentTimeMillis();

			// The life time is in seconds, so 60 means expired once more than 60000 ms have passed
			// since the stored time.
			if (cur > timeS + expiry * 1000) {
				return true;
			}
		}
		return false;
	}

	private static byte[] subBytes(byte[] bytes, int offset, int endindex) {
		int newLength = endindex - offset;
		if (newLength < 0) {
			throw (new IllegalArgumentException(offset + " > " + endindex));
		}
		byte[] subset = new byte[newLength];
		// If fewer than newLength bytes remain after offset, the tail of the result stays zero.
		System.arraycopy(bytes, offset, subset, 0, Math.min(bytes.length - offset, newLength));
		return subset;
	}

	static String withHeader(int expireSeconds, String dataString) {
		return timestampPrefix(expireSeconds) + dataString;
	}

	private static boolean hasValidHeader(byte[] bytes) {
		// Requires the dash at index 13 and the first space after index 14, so at least one
		// life-time digit; e.g. "0000000001234-60 data" passes.
		if (bytes != null && bytes.length > 15 && bytes[13] == '-' && indexOfByte(bytes, ' ') > 14) {
			return true;
		}
		return false;
	}

	private static String[] parseHeader(byte[] bytes) {
		if (hasValidHeader(bytes)) {
			byte[] time = subBytes(bytes, 0, 13);
			byte[] lifeTime = subBytes(bytes, 14, indexOfByte(bytes, ' '));
			return new String[] { new String(time), new String(lifeTime) };
		}
		return null;
	}

	static String stripHeader(String originalString) {
		if (originalString != null && hasValidHeader(originalString.getBytes())) {
			// The header holds no space before its terminator, so the first space ends it.
			int firstSpace = originalString.indexOf(' ');
			return originalString.substring(firstSpace + 1, originalString.length());
		}
		return originalString;
	}

}
