/*
 * Builds a Spring application context from two classpath XML files when a subclass is constructed,
 * prints the sorted bean names to standard output, and then serves beans by name or by type.
 * Subclasses must supply init, which can fail with a FunctionalException.
 */
package jaldedex.core.utils.config;

import jaldedex.core.exceptions.FunctionalException;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public abstract class AbstractBeansFactory {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    private final ConfigurableApplicationContext ctx;

    protected AbstractBeansFactory() {
        ctx = new ClassPathXmlApplicationContext(new String[] { "spring.xml", "spring_os_platform.xml" });
        // Closes the context, and with it its singleton beans, when the JVM shuts down.
        ctx.registerShutdownHook();
        
		
        String[] beanNames = ctx.getBeanDefinitionNames();
        Arrays.sort(beanNames);
        System.out.println("--------------------------");
		System.out.println(" Beans provided by Spring ");
		System.out.println("--------------------------");
		for (String beanName : beanNames) {
			System.out.println(beanName);
		}
		System.out.println("--------------------------");
		
    }

    public Object getBean(String name) {
        return ctx.getBean(name);
    }

    public <T> T getBean(Class<T> clazz) {
        String[] beanNames = ctx.getBeanNamesForType(clazz);
        for (String t : beanNames) {
            if (logger.isInfoEnabled()) {
                logger.info(t);
            }
        }
        // Logs each bean name matching the type and returns the first one. With no match the array
        // is empty, so indexing throws ArrayIndexOutOfBoundsException.
        return (T) ctx.getBean(beanNames[0]);
    }

    public abstract String init() throws FunctionalException;
}
