/*
 * Mutable width and height pair with no checks on the values; the no-argument constructor leaves
 * both at 0.
 */
package unnamed;

/**
 * 二维尺寸值类
 */

public final class Size {
    private int width;
    private int height;

    public Size() {
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

	public final void setWidth(int width) {
		this.width = width;
	}

	public final void setHeight(int height) {
		this.height = height;
	}

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}

	/**
	 * Returns a string representation of this size.
	 *
	 * @return "width = XXX height = XXX"
	 */
	public final String toString() {
		StringBuffer buffer = new StringBuffer();
		// For a 3 by 4 size this gives "width = 3 height = 4".
		buffer.append("width = ").append(width).append(" height = ").append(
				height);

		return buffer.toString();
	}
}
