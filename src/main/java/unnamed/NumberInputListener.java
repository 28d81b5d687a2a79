package unnamed;

final class NumberInputListener implements InputListener {

    private final EditableText inputField;

    NumberInputListener(OptionsPanel panel , EditableText inputField) {

        this.inputField = inputField;
    }

    /**
     * Any failure, including empty or non-numeric text, puts the current heal threshold back in
     * the field.
     */
    public void onInput(int record, int index) {

        try {
            ClientSession.getInstance().setHealThreshold(Integer.parseInt(inputField.getText().trim()));
        } catch (Exception pe) {
            inputField.setText(ClientSession.getInstance().getHealThreshold() + "");
        }
    }
}
