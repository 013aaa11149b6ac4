// Stand-in for FML 1.7.10's FMLInitializationEvent, written from this project's calls.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent extends FMLEvent {
}
