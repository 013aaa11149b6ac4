// Stand-in for FML 1.7.10's FMLPostInitializationEvent, written from this project's calls.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent extends FMLEvent {
}
