/*
 * Tests a Processing sketch by starting it once for the whole class and then checking four things:
 * the window size against the background image, letter movement with and without the mouse
 * pressed, and each message's phrase, font and wrapping. A `draw` hook and a latch stop the
 * animation loop just after a frame, so tests can call `mover()` without racing `draw()`. All
 * tests share one running sketch and its state.
 */
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;

public class textoDesordenadoTest {
	static textoDesordenado sketch;
	/**
	 * Volatile because the test thread writes it and the animation thread reads it; null means no
	 * pause is requested.
	 */
	static volatile CountDownLatch pausa;

	// Runs on the animation thread right after draw(): stops the loop there, so a test that
	// calls mover() itself does not race with draw().
	public static class Parada {
		public void draw() {
			CountDownLatch p = pausa;
			if (p != null) {
				sketch.noLoop();
				p.countDown();
			}
		}
	}

	@BeforeClass
	public static void arrancar() throws Exception {
		sketch = new textoDesordenado();
		sketch.registerMethod("draw", new Parada());
		PApplet.runSketch(new String[] { "textoDesordenado" }, sketch);
		// Waits two frames so `setup()` has run and `letras`/`mensajes` are filled before any test
		// reads them.
		esperarCuadros(2);
	}

	static void esperarCuadros(int cuadros) throws InterruptedException {
		// For example, with `frameCount` at 5 and `cuadros` at 2, it polls every 10 ms until
		// `frameCount` reaches 7.
		int fin = sketch.frameCount + cuadros;
		while (sketch.frameCount < fin) {
			Thread.sleep(10);
		}
	}

	static void pausar() throws InterruptedException {
		CountDownLatch p = new CountDownLatch(1);
		pausa = p;
		// A previous pause leaves the loop stopped, and without `loop()` no `draw` would run, so
		// `await()` would block forever.
		sketch.loop();
		p.await();
		// Cleared so later frames don't stop the loop again.
		pausa = null;
	}

	@Test
	public void laVentanaTomaElTamanioDelFondo() throws Exception {
		BufferedImage fondo = ImageIO.read(getClass().getResource("/fondoCami.jpg"));
		assertEquals(fondo.getWidth(), sketch.width);
		assertEquals(fondo.getHeight(), sketch.height);
		assertEquals(11, sketch.letras.size());
		assertEquals(10, sketch.mensajes.size());
	}

	@Test
	public void sinRatonLasLetrasVuelanGiranYVuelvenDelBorde() throws Exception {
		pausar();
		sketch.mousePressed = false;
		textoDesordenado.LetraMovible letra = sketch.letras.get(0);
		letra.posx = 100;
		letra.posy = 100;
		letra.velocidadx = 3;
		letra.velocidady = -3;
		float giro = letra.deg;
		letra.mover();
		assertEquals(103, letra.posx, 0);
		assertEquals(97, letra.posy, 0);
		assertEquals(giro + 0.1f, letra.deg, 1e-4);

		// Starting one pixel inside the right edge at speed 3, the two steps should cancel: the
		// bounce flips `velocidadx` to -3 and `posx` ends back at `width - 1`.
		letra.posx = sketch.width - 1;
		letra.mover();
		letra.mover();
		assertEquals(-3, letra.velocidadx);
		assertEquals(sketch.width - 1, letra.posx, 0);
	}

	@Test
	public void conElRatonPulsadoLasLetrasFormanElMensaje() throws Exception {
		sketch.mousePressed = true;
		sketch.loop();
		// 300 frames with the mouse held gives the letters time to settle on their targets.
		esperarCuadros(300);
		pausar();
		sketch.mousePressed = false;
		for (int i = 0; i < sketch.letras.size(); i++) {
			textoDesordenado.LetraMovible letra = sketch.letras.get(i);
			assertEquals("Amor Eficaz".charAt(i), letra.letra);
			// Letter `i` should sit `40*i` px from the left on the vertical centre, within 1 px.
			assertEquals(40 * i, letra.posx, 1);
			assertEquals(sketch.height / 2, letra.posy, 1);
		}
	}

	@Test
	public void cadaMensajeMuestraSuFraseYVuelveAlBordeIzquierdo() throws Exception {
		pausar();
		String[] lineas = sketch.loadStrings("frases.txt");
		for (textoDesordenado.Mensaje mensaje : sketch.mensajes) {
			int numero = mensaje.tam / 10;
			assertEquals(lineas[numero - 1], mensaje.mensaje);
			assertEquals(sketch.loadFont("fuente" + numero + ".vlw").getName(), mensaje.fuente.getName());
		}
		textoDesordenado.Mensaje mensaje = sketch.mensajes.get(0);
		mensaje.x = 10;
		mensaje.mover();
		assertEquals(11, mensaje.x);
		// Reaching the window width wraps `x` to 0 instead of adding one.
		mensaje.x = sketch.width;
		mensaje.mover();
		assertEquals(0, mensaje.x);
	}
}
