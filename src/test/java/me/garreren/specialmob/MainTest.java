/*
 * Boots a Server that reads plugin.yml, builds the plug-in it names and gives it one player,
 * Steve, at (-5.5, 70, 2.25). Each test types /specialmob lines as Steve and checks where the
 * output went. Lines that are not the plug-in's own commands go to server.ran, text for Steve goes
 * to player.messages, and mobs spawned through the API go to server.world.entities. load builds a
 * new server and player before every test, so all three lists start empty.
 */
package me.garreren.specialmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Bat;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
	/**
	 * Expected effects of every hidden mob, as the effect map's values print in insertion order
	 * ("TYPE duration amplifier"), so a match also fixes the order in which the three effects were
	 * added.
	 */
	private static final String HIDDEN = "[INVISIBILITY 200000 1000000, SLOW 200000 1000000, FIRE_RESISTANCE 200000 1000000]";
	private Server server;
	private Player player;

	@Before
	public void load() throws Exception {
		// Summons expect -6 70 2 here: -5.5 rounds down to -6 and 2.25 to 2, the block coordinates
		// of this point.
		server = new Server(new Location(-5.5, 70, 2.25));
		player = server.getPlayer("Steve");
	}

	/**
	 * Fails unless the typed line sent exactly one command to the server, and returns that
	 * command's text.
	 */
	private String ran(String line) {
		player.performCommand(line);
		assertEquals(1, server.ran.size());
		return server.ran.get(0);
	}

	private void assertCreepyHead(LivingEntity skeleton) {
		assertTrue(skeleton instanceof Skeleton);
		// assertSame demands the very Location object Steve holds, not an equal copy.
		assertSame(player.getLocation(), skeleton.getLocation());
		assertEquals(HIDDEN, skeleton.effects.values().toString());
		ItemStack helmet = skeleton.equipment.helmet;
		assertEquals(Material.SKULL_ITEM, helmet.type);
		assertEquals(3, helmet.data);
		assertEquals("Notch", ((SkullMeta) helmet.meta).owner);
		assertSame(player, skeleton.target);
	}

	@Test
	public void loadsFromPluginYmlAndListens() {
		assertTrue(server.plugin instanceof Main);
		assertEquals(Arrays.asList(server.plugin), server.getPluginManager().listeners);
	}

	@Test
	public void listsNames() {
		player.performCommand("/specialmob");
		assertTrue(player.messages.get(0).startsWith("/specialmob Bunny || ChickenJockey || "));
		assertTrue(server.ran.isEmpty());
	}

	@Test
	public void bunny() {
		assertTrue(ran("/specialmob Bunny").startsWith("summon Skeleton -6 70 2 {CustomName:\"Dinnerbone\",Riding:{id:\"Skeleton\",CustomName:\"Bugs Bunny\","));
	}

	@Test
	public void chickenJockey() {
		String summon = ran("/specialmob ChickenJockey");
		assertTrue(summon.startsWith("summon Zombie -6 70 2 {Equipment:[{Count:1,id:279,"));
		assertTrue(summon.endsWith("IsBaby:1,DropChances:[1.0F,1.0F,1.0F,1.0F,1.0F],Riding:{id:Chicken}}"));
	}

	@Test
	public void chickenWithTail() {
		assertEquals("summon Silverfish -6 70 2 {Age:-200000,Riding:{id:Chicken}}", ran("/specialmob ChickenWithTail"));
	}

	@Test
	public void giantWitherInAnyCase() {
		// Both the command word and the mob name are typed in mixed case, so neither lookup may be
		// case-sensitive.
		assertEquals("summon WitherBoss -6 70 2 {Invul:19999,CustomName:Grumm}", ran("/SpecialMob giantWITHER"));
	}

	@Test
	public void daleks() {
		assertTrue(ran("/specialmob Daleks").startsWith("summon Skeleton -6 70 2 {SkeletonType:1,Equipment:[{id:123},{},{},{},{id:1}],"));
	}

	@Test
	public void glitchedHorse() {
		// The typed age -20000 comes back inside the Age tag, and Steve also gets a hint about
		// glitched horses.
		assertEquals("summon EntityHorse -6 70 2 {Age: -20000 ,Invulnerable:1,Riding:{id:Item}}", ran("/specialmob GlitchedHorse -20000"));
		assertTrue(player.messages.get(0).startsWith("To spawn a glitched horse"));
	}

	@Test
	public void giantSlime() {
		assertEquals("Summon Slime -6 70 2 {Size:10}", ran("/specialmob GiantSlime 10"));
		assertEquals(1, player.messages.size());
	}

	@Test
	public void giantMagmaCube() {
		assertEquals("Summon LavaSlime -6 70 2 {Size:10}", ran("/specialmob GiantMagmaCube 10"));
		assertEquals(1, player.messages.size());
	}

	@Test
	public void flyingBlock() {
		String summon = ran("/specialmob FlyingBlock 57");
		assertTrue(summon.startsWith("summon Skeleton -6 70 2 {SkeletonType:1,Equipment:[{},{},{},{},{id:57}],"));
		assertTrue(summon.endsWith("Riding:{id:\"Bat\",Type:4,Tame:1,ActiveEffects:[{Id:14,Amplifier:2,Duration:10000000}]}}"));
	}

	@Test
	public void creepyHead() {
		player.performCommand("/specialmob CreepyHead Notch");
		// CreepyHead spawns through the world instead of dispatching a summon, so the entity list
		// is checked rather than ran.
		assertEquals(1, server.world.entities.size());
		assertCreepyHead(server.world.entities.get(0));
		assertEquals("Notch Steve", player.messages.get(1));
	}

	@Test
	public void flyingHead() {
		player.performCommand("/specialmob flyinghead Notch");
		List<LivingEntity> entities = server.world.entities;
		assertEquals(2, entities.size());
		assertCreepyHead(entities.get(0));
		// The bat is spawned second, carries the skeleton as its passenger and gets the same
		// hiding effects.
		Bat bat = (Bat) entities.get(1);
		assertSame(entities.get(0), bat.passenger);
		assertEquals(HIDDEN, bat.effects.values().toString());
	}

	@Test
	public void missingOrBadValueGivesOnlyTheHint() {
		for (String line : new String[] { "GlitchedHorse x", "GiantSlime 1.5", "GiantMagmaCube big", "FlyingBlock stone", "FlyingBlock", "GlitchedHorse", "GiantSlime", "GiantMagmaCube", "CreepyHead", "flyinghead" }) {
			player.performCommand("/specialmob " + line);
		}
		// Ten bare or malformed lines give nine hint messages in all, with no command dispatched
		// and no mob spawned.
		assertEquals(9, player.messages.size());
		assertTrue(player.messages.get(4).startsWith("Choose a block id"));
		assertTrue(player.messages.get(8).startsWith("spawn a creepy head"));
		assertTrue(server.ran.isEmpty());
		assertTrue(server.world.entities.isEmpty());
	}

	@Test
	public void consoleIsToldToBeAPlayer() {
		List<String> said = new ArrayList<>();
		// onCommand is called directly with said::add as a sender that is no Player, and it still
		// returns true.
		assertTrue(server.plugin.onCommand(said::add, new Command(), "specialmob", new String[] { "Bunny" }));
		assertEquals(Arrays.asList("Only a player can use /specialmob"), said);
		assertTrue(server.ran.isEmpty());
	}

	@Test
	public void unknownSubcommandDoesNothing() {
		// A name the plug-in does not know produces no message, no command and no mob.
		player.performCommand("/specialmob Creeper");
		assertEquals(Collections.emptyList(), player.messages);
		assertTrue(server.ran.isEmpty());
		assertTrue(server.world.entities.isEmpty());
	}
}
