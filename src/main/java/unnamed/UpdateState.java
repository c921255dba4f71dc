/*
 * A named machine state plus the string id shown for it, or 0.
 */
package unnamed;

final class UpdateState extends MachineState<UpdateStateData> {
    public final int stringResId;

    UpdateState(String name, int stringResId) {
        super(name);
        this.stringResId = stringResId;
    }
}
