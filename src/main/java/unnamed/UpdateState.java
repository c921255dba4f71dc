package unnamed;

/**
 * Named machine state with a string resource id for its status text, or 0 when it has none.
 */
final class UpdateState extends MachineState<UpdateStateData> {
    public final int stringResId;

    UpdateState(String str, int i) {
        super(str);
        this.stringResId = i;
    }
}
