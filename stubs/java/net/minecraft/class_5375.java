/** Stand-in for Minecraft 1.21.1's PackScreen (plain: the available and the selected pack lists; Done applies them). */
package net.minecraft;

import java.nio.file.Path;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class class_5375 extends class_437 {
    private final class_8132 field_49544 = new class_8132(this, 48, 33);
    private final class_5369 organizer;
    private final Path file;
    private class_521 availablePackList;
    private class_521 selectedPackList;
    private class_4185 doneButton;

    public class_5375(class_3283 resourcePackManager, Consumer<class_3283> applier, Path file, class_2561 title) {
        super(title);
        this.organizer = new class_5369(this::method_29678, resourcePackManager, applier);
        this.file = file;
    }

    @Override
    protected void method_25426() {
        class_8667 header = this.field_49544.method_48992(class_8667.method_52741().method_52735(5));
        header.method_52740().method_46467();
        header.method_52736(new class_7842(this.method_25440(), this.field_22793));
        header.method_52736(new class_7842(class_2561.method_43471("pack.dropInfo"), this.field_22793));
        this.availablePackList = this.method_37063(new class_521(this.field_22787, this, 200, this.field_22790, class_2561.method_43471("pack.available.title")));
        this.selectedPackList = this.method_37063(new class_521(this.field_22787, this, 200, this.field_22790, class_2561.method_43471("pack.selected.title")));
        // Only a Done button goes in the footer; the game's screen also has a button that opens
        // the pack folder, and the file path is never read here.
        this.doneButton = this.field_49544.method_48996(class_4185.method_46430(class_5244.field_24334, button -> this.method_25419()).method_46432(150).method_46431());
        this.field_49544.method_48206(this::method_37063);
        this.method_48640();
        this.method_29678();
    }

    @Override
    protected void method_48640() {
        this.field_49544.method_48222();
        this.placeList(this.availablePackList, this.field_22789 / 2 - 15 - 200);
        this.placeList(this.selectedPackList, this.field_22789 / 2 + 15);
    }

    private void placeList(class_521 list, int x) {
        list.method_48229(x, this.field_49544.getHeaderHeight());
        list.field_22759 = this.field_49544.getContentHeight();
    }

    /** Stand-in helpers: the two lists. */
    public class_521 getAvailablePackList() { return this.availablePackList; }
    public class_521 getSelectedPackList() { return this.selectedPackList; }

    private void method_29678() {
        this.method_29673(this.availablePackList, this.organizer.method_29643());
        this.method_29673(this.selectedPackList, this.organizer.method_29639());
        this.doneButton.field_22763 = !this.selectedPackList.method_25396().isEmpty();
    }

    private void method_29673(class_521 list, Stream<class_5369.class_5371> packs) {
        list.method_25396().clear();
        packs.forEach(list::addPack);
        list.method_25307(list.method_25341());
    }

    @Override
    public void method_25419() { this.organizer.method_29642(); }
}
