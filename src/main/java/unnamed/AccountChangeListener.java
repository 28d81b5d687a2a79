package unnamed;

import cn.jalvotia.robber.RobberConfig;

/** 帐＋密 field of the options screen: stores the trimmed "account,password" text as the character name. */
final class AccountChangeListener implements InputListener {
    private final EditableText field;

    AccountChangeListener(OptionsPanel options, EditableText field) {
        this.field = field;
    }

    public final void onInput(int x, int y) {
        RobberConfig.getInstance().setCharacterName(field.getText().trim());
    }
}
