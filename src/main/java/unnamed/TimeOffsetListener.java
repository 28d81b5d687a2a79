/*
 * On input, stores the trimmed field text as the shared config timestamp. If the text cannot be
 * parsed, it writes the current timestamp back into the field, so invalid text does not stay on
 * screen.
 */
package unnamed;

import cn.jalvotia.robber.RobberConfig;

final class TimeOffsetListener implements InputListener {

	private final EditableText field;

	TimeOffsetListener(OptionsPanel options, EditableText field) {
		this.field = field;
	}

	public final void onInput(int x, int y) {
		String str = field.getText().trim();
		try {
			// parseInt limits input to the int range even though the timestamp is a long.
			RobberConfig.setTimeStamp(Integer.parseInt(str));
		} catch (Exception e) {
			field.setText((new StringBuffer()).append(RobberConfig.getTimeStamp()).append(
					"").toString());
		}
	}

}
