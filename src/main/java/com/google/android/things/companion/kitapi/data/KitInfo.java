/*
 * Holds one kit's data (an id, an inventory entry, and lists of instructions, additional steps and
 * peripheral tests) and carries it between components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the five fields in the same order, because the Parcel stores no
 * field names. CREATOR is the entry point that rebuilds an instance through that constructor.
 * equals, hashCode and toString all cover the same five fields, so a field added to one belongs in
 * the others.
 */
package com.google.android.things.companion.kitapi.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.Checks;

/**
 * Information for a kit
 */
public class KitInfo implements Parcelable {

    public int id;
    public KitInventoryInfo inventory;
    public List<KitInstructionInfo> instructions;
    public List<KitInstructionInfo> additionalSteps;
    public List<PeripheralTestInfo> peripheralTests;

    /**
     * No-argument constructor
     */
    KitInfo() {}

    /**
     * Constructor for new KitInfo
     */
    KitInfo(
            int id, KitInventoryInfo inventory,
            List<KitInstructionInfo> instructions,
            List<KitInstructionInfo> additionalSteps,
            List<PeripheralTestInfo> peripheralTests) {
        this.id = id;
        this.inventory = inventory;
        this.instructions = instructions;
        this.additionalSteps = additionalSteps;
        this.peripheralTests = peripheralTests;
    }

    /**
     * Parceling constructor for KitInfo
     */
    protected KitInfo(Parcel in) {
        // Reads in exactly the order writeToParcel writes: id, inventory, then the three lists.
        // Swapping any two would misread every later value.
        id = in.readInt();
        inventory = in.readParcelable(KitInventoryInfo.class.getClassLoader());
        // A list written as null by writeTypedList comes back from createTypedArrayList as null,
        // not as an empty list.
        instructions = in.createTypedArrayList(KitInstructionInfo.CREATOR);
        additionalSteps = in.createTypedArrayList(KitInstructionInfo.CREATOR);
        peripheralTests = in.createTypedArrayList(PeripheralTestInfo.CREATOR);
    }

    public int getId() {
        return id;
    }

    public KitInventoryInfo getInventory() {
        return inventory;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this object's equals and
     * hashCode.
     */
    public List<KitInstructionInfo> getInstructions() {
        return instructions;
    }

    public List<KitInstructionInfo> getAdditionalSteps() {
        return additionalSteps;
    }

    public List<PeripheralTestInfo> getPeripheralTests() {
        return peripheralTests;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // writeParcelable records the concrete class name before the object, which is why
        // readParcelable is given KitInventoryInfo's class loader.
        dest.writeParcelable(inventory, flags);
        dest.writeTypedList(instructions);
        dest.writeTypedList(additionalSteps);
        dest.writeTypedList(peripheralTests);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // plain KitInfo, even with the same fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        KitInfo kitInfo = (KitInfo) o;

        if (id != kitInfo.id) {
            return false;
        }
        if (!Checks.equal(inventory, kitInfo.inventory)) {
            return false;
        }
        if (!Checks.equal(instructions, kitInfo.instructions)) {
            return false;
        }
        if (!Checks.equal(additionalSteps, kitInfo.additionalSteps)) {
            return false;
        }
        return Checks.equal(peripheralTests, kitInfo.peripheralTests);
    }

    @Override
    public int hashCode() {
        return Checks.hash(id, inventory, instructions, additionalSteps, peripheralTests);
    }

    @Override
    public String toString() {
        return "KitInfo{"
                + "id=" + id
                + ", inventory=" + inventory
                + ", instructions=" + instructions
                + ", additionalSteps=" + additionalSteps
                + ", peripheralTests=" + peripheralTests
                + '}';
    }

    public static final Creator<KitInfo> CREATOR = new Creator<KitInfo>() {
        @Override
        public KitInfo createFromParcel(Parcel in) {
            return new KitInfo(in);
        }

        @Override
        public KitInfo[] newArray(int size) {
            return new KitInfo[size];
        }
    };

}
