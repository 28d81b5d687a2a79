package unnamed;

final class NumberInputListener implements InputListener {

    private final EditableText inputField;

    NumberInputListener(OptionsPanel panel , EditableText inputField) {

        this.inputField = inputField;
    }

    /**
     * Any failure, including empty or non-numeric text, replaces the field with the session's
     * error message. A null message shows as "null".
     */
    public void onConfirm(int record, int index) {

        try {
            ClientSession.getInstance().sendNumber(Long.parseLong(inputField.getText().trim()));
        } catch (Exception pe) {
            inputField.setText(ClientSession.getInstance().getErrorMessage() + "");
        }
    }
}
