/*
 * Holds an integer position plus a Size and answers containment and overlap queries with inclusive
 * edges. The instance intersects method passes this rectangle's own bounds to a static version
 * that takes two areas as position, width and height.
 */
package unnamed;

public final class Rectangle {
	private int x;
	private int y;
	private Size size;

	/**
	 * Position stays 0,0 with a default-built Size.
	 */
	public Rectangle() {
		this.size = new Size();
	}

	/**
	 * Keeps the given Size object itself, so later changes to it show up here.
	 */
	public Rectangle(final int x, final int y, final Size size) {
		this.x = x;
		this.y = y;
		this.size = size;
	}

	public Rectangle(final int x, final int y, final int width, final int height) {
		this.x = x;
		this.y = y;
		this.size = new Size(width, height);
	}

	public final Size getSize() {
		return this.size;
	}

	public final int getX() {
		return this.x;
	}

	public final int getY() {
		return this.y;
	}

	public final String toString() {
		return new StringBuffer().append("x = ").append(this.x).append(" y = ").append(this.y).append(" size = ").append(this.size).toString();
	}

	public final void setX(final int x) {
		this.x = x;
	}

	public final void setY(final int y) {
		this.y = y;
	}

	public final boolean containsRectangle(final Rectangle rectangle) {
		return this.containsRect(rectangle.x, rectangle.y, rectangle.size.getWidth(), rectangle.size.getHeight());
	}

	/**
	 * Edges are inclusive: a 10x10 rectangle at 0,0 contains the area 0,0,10,10 exactly.
	 */
	public final boolean containsRect(final int left, final int top, final int width, final int height) {
		if (this.x <= left && this.y <= top && this.x + this.size.getWidth() >= left + width && this.y + this.size.getHeight() >= top + height) {
			return true;
		}
		return false;
	}

	/**
	 * Right and bottom edges count, so a 10x10 rectangle at 0,0 contains the point 10,10.
	 */
	public final boolean containsPoint(final int px, final int py) {
		if (this.x <= px && this.y <= py && this.x + this.size.getWidth() >= px && this.y + this.size.getHeight() >= py) {
			return true;
		}
		return false;
	}

	public final boolean intersects(final int otherX, final int otherY, final int otherWidth, final int otherHeight) {
		final int width = this.size.getWidth();
		final int height = this.size.getHeight();
		return intersects(this.x, this.y, width, height, otherX, otherY, otherWidth, otherHeight);
	}

	// False for empty areas or when one area's right/bottom edge falls between the other's start and this start.
	public static boolean intersects(final int x1, final int y1, final int width1, final int height1, final int otherLeft, final int otherTop, final int otherWidth, final int otherHeight) {
		if (otherWidth <= 0 || otherHeight <= 0 || width1 <= 0 || height1 <= 0) {
			return false;
		}
		final int otherRight = otherWidth + otherLeft;
		final int otherBottom = otherHeight + otherTop;
		final int right = width1 + x1;
		final int bottom = height1 + y1;
		// Each end-at-or-before-start test first checks that the end is not below its start, which
		// skips a test whose sum has wrapped past the int range. Rectangles at 0,0 and 10,0, both
		// 10x10, give right 10 <= otherLeft 10, so touching edges do not intersect.
		if ((otherRight >= otherLeft && otherRight <= x1) || (otherBottom >= otherTop && otherBottom <= y1) || (right >= x1 && right <= otherLeft) || (bottom >= y1 && bottom <= otherTop)) {
			return false;
		}
		return true;
	}
}
